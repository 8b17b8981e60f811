/*
 * Movie metadata that Gson fills from JSON, that several partial constructors build by hand, and
 * that moves between Android components as a Parcelable. The alternate SerializedName values let
 * one class read field names from more than one JSON shape, such as imdb_id or imdbID. A poster
 * comes from either a full posterURL or a poster_path, and getPosterURL turns the path into a URL
 * only when no URL is set. writeToParcel and the private Parcel constructor must keep the same
 * field order.
 */
package watch.trigger.android.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.math.BigDecimal;

/**
 * Object that holds Movie metadata
 */
public class Movie implements Parcelable {

    /**
     * Gson reads imdb_id, or imdbID when that name appears instead. The other fields with
     * alternates work the same way.
     */
    @SerializedName(alternate = "imdbID", value = "imdb_id")
    private String imdbID;
    @SerializedName(alternate = "title", value = "Title")
    private String title;
    @SerializedName("Year")
    private String year;
    @SerializedName("Plot")
    private String summary;
    private String mpaaRating;
    private String imdbRating;
    private String award;

    @SerializedName(alternate = "poster_url", value = "Poster")
    private String posterURL;

    @SerializedName("id")
    private int tmdbID;
    @SerializedName("poster_path")
    private String poster_path;

    /**
     * Boxed, so a missing Response key stays null instead of false. writeToParcel does not write
     * it, so it comes back null after a Parcel round trip.
     */
    @SerializedName("Response")
    private Boolean response;

    public Boolean getResponse() {
        return response;
    }

    public void setResponse(Boolean response) {
        this.response = response;
    }

    public Movie(String imdbID, String title, String year, String posterURL, String award) {
        this.imdbID = imdbID;
        this.title = title;
        this.year = year;
        this.posterURL = posterURL;
        this.award = award;
    }

    public Movie(String imdbID, String title, String posterURL, String year) {
        this.imdbID = imdbID;
        this.title = title;
        this.posterURL = posterURL;
        this.year = year;
    }

    public Movie(String imdbID) {
        this.imdbID = imdbID;
    }

    public Movie(String title, int tmdbID, String poster_path) {
        this.title = title;
        this.tmdbID = tmdbID;
        // Stores a w185-size URL built from the path but leaves the poster_path field itself null.
        this.posterURL = "http://image.tmdb.org/t/p/w185/" + poster_path;
    }

    public Movie(String imdb_id, String title) {
        this.imdbID = imdb_id;
        this.title = title;
    }

    // Empty Ctor
    public Movie() {
    }

    // Parcelable Ctor
    private Movie(Parcel parcel) {
        // Reads values in exactly the order writeToParcel writes them, with tmdbID as the only
        // int. Changing one side without the other shifts every later value.
        imdbID = parcel.readString();
        title = parcel.readString();
        year = parcel.readString();
        summary = parcel.readString();
        mpaaRating = parcel.readString();
        imdbRating = parcel.readString();
        posterURL = parcel.readString();
        poster_path = parcel.readString();
        tmdbID = parcel.readInt();
        award = parcel.readString();
    }

    /**
     * Halves the rating from a 0 to 10 scale to 0 to 5, so "7.4" becomes 3.7. Null or "N/A" gives
     * 0, and any other non-numeric text makes parseDouble throw NumberFormatException.
     */
    public float PolishedIMDBRating() {
        if ((this.imdbRating == null) || (this.imdbRating.equals("N/A"))) {
            return 0f;
        }
        return BigDecimal.valueOf(Double.parseDouble(this.getImdbRating())).floatValue() / 2;
    }

    public String getImdbID() {
        return imdbID;
    }

    public void setImdbID(String imdbID) {
        this.imdbID = imdbID;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getYear() {
        return year;
    }

    public void setYear(String year) {
        this.year = year;
    }

    public String getSummary() {
        return summary;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public String getMpaaRating() {
        return mpaaRating;
    }

    public void setMpaaRating(String mpaaRating) {
        this.mpaaRating = mpaaRating;
    }

    public String getImdbRating() {
        return imdbRating;
    }

    public void setImdbRating(String imdbRating) {
        this.imdbRating = imdbRating;
    }

    public String getPosterURL() {
        // Builds a w500-size URL from poster_path only when posterURL is null. An "N/A" posterURL
        // is returned unchanged.
        return (posterURL != null) ? posterURL : "https://image.tmdb.org/t/p/w500" + poster_path;
    }

    public void setPosterURL(String posterURL) {
        this.posterURL = posterURL;
    }

    public String getAward() {
        return award;
    }

    public void setAward(String award) {
        this.award = award;
    }

    public int getTmdbID() {
        return tmdbID;
    }

    public void setTmdbID(int tmdbID) {
        this.tmdbID = tmdbID;
    }

    public String getPoster_path() {
        return poster_path;
    }

    public void setPoster_path(String poster_path) {
        this.poster_path = poster_path;
    }

    /**
     * Checks only posterURL, so a movie that has only a poster_path still counts as having no
     * poster here.
     */
    public boolean isPosterNA() {
        return (posterURL == null || posterURL.equals("N/A"));
    }

    @Override
    public String toString() {
        return "IMDB ID: " + imdbID + ", Title: " + title + ", Year: " + year +
                ", Summary: " + summary + ", Poster Path: " + posterURL;
    }

    // Parcelable methods
    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(imdbID);
        parcel.writeString(title);
        parcel.writeString(year);
        parcel.writeString(summary);
        parcel.writeString(mpaaRating);
        parcel.writeString(imdbRating);
        parcel.writeString(posterURL);
        parcel.writeString(poster_path);
        parcel.writeInt(tmdbID);
        parcel.writeString(award);
    }

    // Parcelable Creator
    public static final Parcelable.Creator<Movie> CREATOR = new Parcelable.Creator<Movie>() {
        public Movie createFromParcel(Parcel parcel) {
            return new Movie(parcel);
        }

        public Movie[] newArray(int size) {
            return new Movie[size];
        }
    };

}
