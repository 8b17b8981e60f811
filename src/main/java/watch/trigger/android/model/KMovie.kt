/*
 * Represents one movie in three ways: as a Room table row keyed by IMDb ID, as a Gson target that
 * accepts several JSON key spellings, and as a Parcelable passed between Android components.
 * Secondary constructors each fill a different subset of fields over the no-arg defaults. The
 * parcel constructor must read fields in exactly the order writeToParcel writes them. A
 * data-binding adapter loads a poster URL into an ImageView with Coil, or shows a placeholder
 * drawable when there is no usable URL.
 */
@file:JvmName("KMovieKt")

package watch.trigger.android.model

import android.os.Parcel
import android.os.Parcelable
import android.widget.ImageView
import androidx.databinding.BindingAdapter
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

import coil.Coil
import coil.request.LoadRequestBuilder

import com.google.gson.annotations.SerializedName

import java.math.BigDecimal

import watch.trigger.android.R

/**
 * Each constructor starts from the no-arg one, so imdbID always has a non-null key; the TMDB
 * constructor never overrides the placeholder ID.
 */
@Entity
class KMovie() : Parcelable {
    //Movie Information
    @PrimaryKey
    @ColumnInfo(name = "movie_id")
    @SerializedName(value = "imdb_id", alternate = ["imdbID"])
    var imdbID: String = "tt0000000"
    @SerializedName(value = "Title", alternate = ["title"])
    var title: String? = null
    @SerializedName(value = "Year")
    var year: String? = null
    @SerializedName(value = "Plot")
    var summary: String? = null
    /**
     * These two fields have no SerializedName, so Gson matches them by their Kotlin field names.
     */
    var mpaaRating: String? = null
    var imdbRating: String? = null
    @SerializedName(value = "Poster", alternate = ["poster_url"])
    var posterURL: String? = null
    @SerializedName(value = "poster_path")
    var poster_path: String? = null
    /**
     * Stays 0 when the JSON has no "id" key.
     */
    @SerializedName(value = "id")
    var tmdbID: Int = 0
    var award: String? = null
    @SerializedName(value = "Response")
    var response: Boolean? = null

    /**
     * Reads values in the same order writeToParcel writes them; moving any read shifts every later
     * field onto the wrong value.
     */
    constructor(parcel: Parcel) : this() {
        this.imdbID = parcel.readString()!!
        this.title = parcel.readString()
        this.year = parcel.readString()
        this.summary = parcel.readString()
        this.mpaaRating = parcel.readString()
        this.imdbRating = parcel.readString()
        this.posterURL = parcel.readString()
        this.poster_path = parcel.readString()
        this.tmdbID = parcel.readInt()
        this.award = parcel.readString()
        // readValue pairs with writeValue, so a null response survives the round trip; the safe
        // cast also yields null for any non-Boolean value.
        this.response = parcel.readValue(Boolean::class.java.classLoader) as? Boolean
    }

    constructor(imdbID: String, title: String?) : this() {
        this.imdbID = imdbID
        this.title = title
    }

    constructor(imdbID: String, title: String?, year: String?, posterURL: String?, award: String?) : this() {
        this.imdbID = imdbID
        this.title = title
        this.year = year
        this.posterURL = posterURL
        this.award = award
    }

    constructor(imdbID: String, title: String?, posterURL: String?, year: String?) : this() {
        this.imdbID = imdbID
        this.title = title
        this.posterURL = posterURL
        this.year = year
    }

    constructor(title: String?, tmdbID: Int, posterPath: String) : this() {
        this.title = title
        this.tmdbID = tmdbID
        this.posterURL = "http://image.tmdb.org/t/p/w300/${posterPath}"
    }


    fun PolishedIMDBRating(): Float {
        return if (this.imdbRating != null && this.imdbRating != "N/A") {
            BigDecimal.valueOf(this.imdbRating!!.toDouble()).toFloat() / 2
        } else {
            0.0f
        }
    }

    fun isPosterNA(): Boolean {
        return this.posterURL == null || this.posterURL == "N/A"
    }

    /**
     * Returns posterURL whenever it is set, even when it is "N/A". Only when it is null does this
     * append poster_path directly after "w342", e.g. "/x.jpg" gives ".../w342/x.jpg".
     */
    fun returnVersPoster(): String {
        return if (this.posterURL == null) {
            "https://image.tmdb.org/t/p/w342${this.poster_path}"
        } else {
            this.posterURL.toString()
        }
    }

    /**
     * Leaves out the ratings, award and response.
     */
    override fun toString(): String {
        return "IMDB ID: $imdbID, Title: $title, Year: $year, Summary: $summary, Poster URL: $posterURL, Poster Path: $poster_path, TMDB ID: $tmdbID"
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(imdbID)
        parcel.writeString(title)
        parcel.writeString(year)
        parcel.writeString(summary)
        parcel.writeString(mpaaRating)
        parcel.writeString(imdbRating)
        parcel.writeString(posterURL)
        parcel.writeString(poster_path)
        parcel.writeInt(tmdbID)
        parcel.writeString(award)
        parcel.writeValue(response)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Naming the companion CREATOR exposes the static field that Android's Parcelable machinery
     * looks up; newArray returns null slots to be filled.
     */
    companion object CREATOR : Parcelable.Creator<KMovie> {
        override fun createFromParcel(parcel: Parcel): KMovie {
            return KMovie(parcel)
        }

        override fun newArray(size: Int): Array<KMovie?> {
            return arrayOfNulls(size)
        }
    }
}

@BindingAdapter("bind:imageUrl")
fun loadImage(view: ImageView?, imageUrl: String?)
{
    if (view != null)
    {
        // Null, empty or "N/A" URLs show the bundled placeholder and return before any load
        // starts.
        if (imageUrl.isNullOrEmpty() || imageUrl == "N/A")
        {
            view.setImageResource(R.drawable.posternotfound)
            return
        }
        // Any other URL goes to Coil, with this view as the target that receives the image.
        Coil.imageLoader(view.context).execute(LoadRequestBuilder(view.context)
            .data(imageUrl)
            .target(view)
            .build())
    }
}
