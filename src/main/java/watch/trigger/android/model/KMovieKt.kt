@file:JvmName("KMovieKt")

package watch.trigger.android.model

import android.widget.ImageView

import androidx.databinding.BindingAdapter

import coil.Coil
import coil.request.LoadRequestBuilder

import watch.trigger.android.R

/**
 * Null, empty or "N/A" URLs show the placeholder and skip the Coil load.
 */
@BindingAdapter("bind:imageUrl")
fun loadImage(view: ImageView?, imageUrl: String?)
{
    // With no view there is nothing to bind, so the call does nothing.
    if (view != null)
    {
        if (imageUrl.isNullOrEmpty() || imageUrl == "N/A")
        {
            view.setImageResource(R.drawable.posternotfound)
            return
        }
        Coil.imageLoader(view.context).execute(LoadRequestBuilder(view.context)
            .data(imageUrl)
            .target(view)
            .build())
    }
}
