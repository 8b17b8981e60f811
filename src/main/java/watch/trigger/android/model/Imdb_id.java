/*
 * Wraps one imdb_id string, set only in the constructor and with no accessor.
 */
package watch.trigger.android.model;

public class Imdb_id {

    private String imdb_id ;

    public Imdb_id(String imdb_id) {
        this.imdb_id = imdb_id;
    }
}
