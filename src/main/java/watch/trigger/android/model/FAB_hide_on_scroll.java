/*
 * CoordinatorLayout behavior that slides a floating action button below the bottom edge while
 * content scrolls down, and back into place when it scrolls up. It follows only vertical nested
 * scrolls, and it picks the direction from the vertical distance the scrolling view consumed.
 */
package watch.trigger.android.model;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.ViewCompat;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

public class FAB_hide_on_scroll extends FloatingActionButton.Behavior {
    /**
     * CoordinatorLayout needs the Context and AttributeSet constructor to build a behavior named
     * in a layout attribute; both arguments are ignored.
     */
    public FAB_hide_on_scroll(Context context, AttributeSet attrs) {
        super();
    }

    @Override
    public boolean onStartNestedScroll(CoordinatorLayout coordinatorLayout, FloatingActionButton child,
                                       View directTargetChild, View target, int nestedScrollAxes, int type) {
        // Equality rejects horizontal and combined axes, so onNestedScroll is never called for
        // them.
        return nestedScrollAxes == ViewCompat.SCROLL_AXIS_VERTICAL;
    }

    @Override
    public void onNestedScroll(CoordinatorLayout coordinatorLayout, FloatingActionButton child,
                               View target, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed,
                               int type, int[] consumed) {
        super.onNestedScroll(coordinatorLayout, child, target, dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, type, consumed);
        // A consumed distance of zero matches neither branch, so the button stays where it is.
        if (dyConsumed > 0) {
            // If the user is scrolling down, hide the FAB
            CoordinatorLayout.LayoutParams p = (CoordinatorLayout.LayoutParams) child.getLayoutParams();
            int fab_bottomMargin = p.bottomMargin;
            // Shifts the button down by its height plus its bottom margin. For example, a 56 px
            // button with a 16 px margin moves 72 px, just clearing the edge.
            child.animate().translationY(child.getHeight() + fab_bottomMargin).setInterpolator(new LinearInterpolator()).start();
        } else if (dyConsumed < 0) {
            // If the user is scrolling up, show the FAB
            child.animate().translationY(0).setInterpolator(new LinearInterpolator()).start();
        }
    }
}
