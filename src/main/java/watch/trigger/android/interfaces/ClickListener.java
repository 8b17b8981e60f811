/*
 * Callback for short and long clicks on a view, each carrying a position.
 */
package watch.trigger.android.interfaces;

import android.view.View;

public interface ClickListener {
    void onPositionClicked(View v, int position);

    void onLongClicked(View v, int position);
}
