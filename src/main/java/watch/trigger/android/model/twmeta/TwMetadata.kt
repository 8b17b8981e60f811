/*
 * Maps a JSON object of category keys onto one typed property per key, for Gson to fill. Each
 * property is bound to its key through @SerializedName, so the Kotlin names can change freely, but
 * the key strings must match the incoming JSON exactly.
 */
package watch.trigger.android.model.twmeta

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin generates a no-argument constructor that Gson uses, and
 * a key missing from the JSON keeps its default object. Each default passes a label, 20, a new
 * empty ArrayList and four zeros. Labels can differ from keys; for example, science_fiction gets
 * "Science Fiction" and top_250 gets "Top 250". Each construction that falls back to the defaults
 * builds its own lists, so these objects do not share one.
 */
data class TwMetadata(
    @SerializedName("action")
    var action: Action = Action("Action", 20, ArrayList(), 0, 0, 0, 0),
    @SerializedName("adventure")
    var adventure: Adventure = Adventure("Adventure", 20, ArrayList(), 0, 0, 0, 0),
    @SerializedName("animation")
    var animation: Animation = Animation("Animation", 20, ArrayList(), 0, 0, 0, 0),
    @SerializedName("comedy")
    var comedy: Comedy = Comedy("Comedy", 20, ArrayList(), 0, 0, 0, 0),
    @SerializedName("crime")
    var crime: Crime = Crime("Crime", 20, ArrayList(), 0, 0, 0, 0),
    @SerializedName("documentary")
    var documentary: Documentary = Documentary("Documentary", 20, ArrayList(), 0, 0, 0, 0),
    @SerializedName("drama")
    var drama: Drama = Drama("Drama", 20, ArrayList(), 0, 0, 0, 0),
    @SerializedName("family")
    var family: Family = Family("Family", 20, ArrayList(), 0, 0, 0, 0),
    @SerializedName("fantasy")
    var fantasy: Fantasy = Fantasy("Fantasy", 20, ArrayList(), 0, 0, 0, 0),
    @SerializedName("history")
    var history: History = History("History", 20, ArrayList(), 0, 0, 0, 0),
    @SerializedName("horror")
    var horror: Horror = Horror("Horror", 20, ArrayList(), 0, 0, 0, 0),
    @SerializedName("music")
    var music: Music = Music("Music", 20, ArrayList(), 0, 0, 0, 0),
    @SerializedName("mystery")
    var mystery: Mystery = Mystery("Mystery", 20, ArrayList(), 0, 0, 0, 0),
    @SerializedName("romance")
    var romance: Romance = Romance("Romance", 20, ArrayList(), 0, 0, 0, 0),
    @SerializedName("science_fiction")
    var science_fiction: Science_fiction = Science_fiction("Science Fiction", 20, ArrayList(), 0, 0, 0, 0),
    @SerializedName("thriller")
    var thriller: Thriller = Thriller("Thriller", 20, ArrayList(), 0, 0, 0, 0),
    @SerializedName("top_250")
    var top_250: Top_250 = Top_250("Top 250", 20, ArrayList(), 0, 0, 0, 0),
    @SerializedName("war")
    var war: War = War("War", 20, ArrayList(), 0, 0, 0, 0),
    @SerializedName("western")
    var western: Western = Western("Western", 20, ArrayList(), 0, 0, 0, 0)
)
