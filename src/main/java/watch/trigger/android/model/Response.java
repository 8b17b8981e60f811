package watch.trigger.android.model;

import java.util.ArrayList;

/**
 * An object that holds response from OMDB API
 * simple object that receives string "Search" and holds array of type KMovie
 */
public class Response {

    /**
     * The capitalized name matches the "Search" key under Gson's default field naming.
     */
    private ArrayList<KMovie> Search;

    public Response(ArrayList<KMovie> search) {
        Search = search;
    }

    public ArrayList<KMovie> getSearch() {
        return Search;
    }

}
