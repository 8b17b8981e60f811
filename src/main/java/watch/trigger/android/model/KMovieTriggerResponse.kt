/*
 * Holds a flag for whether a movie is new, together with its list of triggers. Both fields start
 * as null and are set through setters or through MovieTriggerResponse.
 */
package watch.trigger.android.model

import watch.trigger.android.testtriggermodel.KTrigger

class KMovieTriggerResponse {
    private var isMovieNew : Boolean? = null
    private var mTriggers : ArrayList<KTrigger>? = null

    /**
     * This is an ordinary method, not a constructor: it sets both fields on an existing instance.
     */
    fun MovieTriggerResponse(isMovieNew : Boolean?, triggers : ArrayList<KTrigger>)
    {
        this.isMovieNew = isMovieNew
        mTriggers = triggers
    }

    fun getMovieNew() : Boolean?
    {
        return isMovieNew
    }

    fun setMovieNew(movieNew : Boolean?)
    {
        isMovieNew = movieNew
    }

    fun getTriggers() : ArrayList<KTrigger>?
    {
        return mTriggers
    }

    fun setTriggers(triggers : ArrayList<KTrigger>?)
    {
        mTriggers = triggers
    }
}
