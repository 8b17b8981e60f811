/*
 * Retrofit endpoints on the app's own backend, all sent as POST: movie lists (in theaters, by
 * category, a slice of the top 250), a movie's triggers by category, ticket creation, user lookup
 * by id, and single or batched searches keyed by IMDb id. List calls return RxJava Singles;
 * ticket, user and single-search calls return Observables.
 */
package watch.trigger.android.api;

import io.reactivex.Observable;
import io.reactivex.Single;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Path;

import watch.trigger.android.model.GetUIDResponse;
import watch.trigger.android.model.Imdb_id;
import watch.trigger.android.model.KMovie;
import watch.trigger.android.model.MLSearchResponse;
import watch.trigger.android.model.MultipleMLSearchResponse;
import watch.trigger.android.model.Ticket;
import watch.trigger.android.model.TicketResponse;

public interface TriggerWatchAPI {

    @POST("/itjson")
    Single<ArrayList<KMovie>> getTheaterMovieList();

    @POST("/fballmovietriggersbycat/{movieid}")
    Single<JSONArray> getTriggersByCategoryFromApi(@Path("movieid") String movieID);

    @Headers({"Content-Type:application/json"})
    @POST("/op_create_ticket")
    Observable<TicketResponse> createTicket(@Body Ticket body);

    /**
     * Unlike the others, this path has no leading slash, so it resolves relative to the base URL's
     * path rather than its root.
     */
    @POST("categorymoviesjson/{category}/{start}/{count}")
    Single<ArrayList<KMovie>> getMoviesByCategory(
            @Path("category") String category,
            @Path("start") Integer start,
            @Path("count") Integer numberToReturn
    );


@POST("/op_get_user_info_for_fb_id/{uid}")
Observable<GetUIDResponse> getUID(@Path("uid") String uid
);

@POST("/urt/{imdb_id}")
Observable<MLSearchResponse> getSingleMLSearch(@Path("imdb_id") String imdb_id);

/**
 * Sends all ids in one request body and expects a list of results back.
 */
@POST("/batch_urt")
Single<List<MultipleMLSearchResponse>> getMultlipleMLSearch(@Body ArrayList<Imdb_id> imdb_idArrayList);

    @POST("/t250json/{first}/{last}")
    Single<ArrayList<KMovie>> getImdbTop250(@Path("first") Integer start_number,
                                  @Path("last") Integer end_number);

}
