package watch.trigger.android.model;

import java.util.ArrayList;

import watch.trigger.android.testtriggermodel.KTrigger;

/**
 * Simple object that holds status of movie (whether if its new to triggers) and array of current triggers
 */
public class MovieTriggerResponse {

    /**
     * The flag is a boxed Boolean and may be null. The triggers list is stored and returned as the
     * same object, not copied.
     */
    private Boolean isMovieNew;
    private ArrayList<KTrigger> mTriggers;

    public MovieTriggerResponse(Boolean isMovieNew, ArrayList<KTrigger> triggers) {
        this.isMovieNew = isMovieNew;
        this.mTriggers = triggers;
    }

    public Boolean getMovieNew() {
        return isMovieNew;
    }

    public void setMovieNew(Boolean movieNew) {
        isMovieNew = movieNew;
    }

    public ArrayList<KTrigger> getTriggers() {
        return mTriggers;
    }

    public void setTriggers(ArrayList<KTrigger> triggers) {
        this.mTriggers = triggers;
    }

}
