// Stand-in for the androidx.databinding baseAdapters library (RatingBarBindingAdapter), written
// for this app.
package androidx.databinding.adapters;

import android.widget.RatingBar;

/** Binding adapter for android:rating. */
public class RatingBarBindingAdapter {

    private RatingBarBindingAdapter() {
    }

    /** Sets the rating only when it differs, so an unchanged value does not notify listeners. */
    public static void setRating(RatingBar view, float rating) {
        if (view.getRating() != rating) {
            view.setRating(rating);
        }
    }
}
