package watch.trigger.android.ui.movie

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.graphics.Rect
import android.view.View
import android.view.animation.DecelerateInterpolator
import kotlin.jvm.internal.Ref

/**
 * Zooms the enlarged view back onto its thumbnail when clicked; mCurrentAnimator is a holder
 * shared with other listeners so any of them can cancel the running animation.
 */
internal class ZoomImageClickListener(
    private val mCurrentAnimator: Ref.ObjectRef<Animator?>,
    private val startBounds: Rect,
    private val startScale: Float,
    private val mShortAnimationDuration: Int,
    private val thumbView: View) : View.OnClickListener {

    override fun onClick(view1: View) {
        // Animate the four positioning/sizing properties in parallel,
        // back to their original values.
        (mCurrentAnimator.element as AnimatorSet?)?.cancel()
        val set = AnimatorSet()
        set.play(ObjectAnimator.ofFloat(view1, View.X, startBounds.left.toFloat()))
                .with(ObjectAnimator.ofFloat(view1, View.Y, startBounds.top.toFloat()))
                .with(ObjectAnimator.ofFloat(view1, View.SCALE_X, startScale))
                .with(ObjectAnimator.ofFloat(view1, View.SCALE_Y, startScale))
        set.duration = mShortAnimationDuration.toLong()
        set.interpolator = DecelerateInterpolator()
        set.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                thumbView.alpha = 1f
                view1.visibility = View.GONE
                mCurrentAnimator.element = null
            }

            // Cancel cleans up the same way as end, so an interrupted zoom-out still shows the
            // thumbnail and hides the enlarged view.
            override fun onAnimationCancel(animation: Animator) {
                thumbView.alpha = 1f
                view1.visibility = View.GONE
                mCurrentAnimator.element = null
            }
        })
        set.start()
        // Kept so the next click can cancel this animation.
        mCurrentAnimator.element = set
    }

}
