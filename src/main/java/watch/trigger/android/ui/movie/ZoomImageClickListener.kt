/*
 * Undoes a zoom: clicking the enlarged view animates its X, Y and scale back to the given start
 * bounds and start scale. It then hides the view and restores the thumbnail's alpha. The shared
 * AtomicReference holds whichever animation is running, so a later click can cancel it, and it is
 * cleared when the animation finishes.
 */
package watch.trigger.android.ui.movie

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.graphics.Rect
import android.view.View
import android.view.animation.DecelerateInterpolator
import java.util.concurrent.atomic.AtomicReference

internal class ZoomImageClickListener(
    private val mCurrentAnimator: AtomicReference<Animator?>,
    private val startBounds: Rect,
    private val startScale: Float,
    private val mShortAnimationDuration: Int,
    private val thumbView: View) : View.OnClickListener {

    override fun onClick(view: View) {
        // Animate the four positioning/sizing properties in parallel,
        // back to their original values.
        mCurrentAnimator.get()?.cancel()
        val set = AnimatorSet()
        set.play(ObjectAnimator.ofFloat(view, View.X, startBounds.left.toFloat()))
                .with(ObjectAnimator.ofFloat(view, View.Y, startBounds.top.toFloat()))
                .with(ObjectAnimator.ofFloat(view, View.SCALE_X, startScale))
                .with(ObjectAnimator.ofFloat(view, View.SCALE_Y, startScale))
        set.duration = mShortAnimationDuration.toLong()
        set.interpolator = DecelerateInterpolator()
        set.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                thumbView.alpha = 1f
                view.visibility = View.GONE
                mCurrentAnimator.set(null)
            }

            override fun onAnimationCancel(animation: Animator) {
                // Android calls onAnimationEnd after a cancel too, so this cleanup can run twice;
                // each step gives the same result on a repeat.
                thumbView.alpha = 1f
                view.visibility = View.GONE
                mCurrentAnimator.set(null)
            }
        })
        set.start()
        // Stored after start so a later click can cancel this set mid-flight.
        mCurrentAnimator.set(set)
    }

}
