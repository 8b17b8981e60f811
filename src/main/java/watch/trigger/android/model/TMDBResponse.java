package watch.trigger.android.model;

import java.util.ArrayList;

/**
 * An object that holds response from TMDB API
 * simple object that receives "results" and holds array of type KMovie
 */
public class TMDBResponse {

    /**
     * The field name matches the "results" key. The list is stored and returned without copying
     * and may be null.
     */
    private ArrayList<KMovie> results;

    public TMDBResponse(ArrayList<KMovie> results) {
        this.results = results;
    }

    public ArrayList<KMovie> getResults() {
        return results;
    }

    public void setResults(ArrayList<KMovie> results) {
        this.results = results;
    }
}
