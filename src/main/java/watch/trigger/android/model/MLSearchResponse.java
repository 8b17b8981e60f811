package watch.trigger.android.model;

/**
 * Basic object that holds responses from the search API
 */
public class MLSearchResponse {
    /**
     * Both flags are set only by the constructor and have no getters.
     */
    private boolean keyword;
    private boolean robot;

    public MLSearchResponse(boolean keyword, boolean robot) {
        this.keyword = keyword;
        this.robot = robot;
    }
}
