/*
 * Holds one IMDb id. The no-argument constructor leaves it null.
 */
package watch.trigger.android.model;

public class HistoryObject {
    private String imdbID;

    public HistoryObject(String imdbID) {
        this.imdbID = imdbID;
    }

    public HistoryObject() {

    }

    public String getImdbID() {
        return imdbID;
    }
}
