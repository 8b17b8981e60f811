/*
 * Mutable holder for one menu entry, pairing a color int, a text label and a click listener. The
 * constructor sets all three values, and each has a getter and a setter, so any of them can be
 * replaced after creation.
 */
package watch.trigger.android.model;

import android.view.View;

public class MenuItem {
    private int mColor;
    private String mLabel;
    private View.OnClickListener mOnClickListener;

    public MenuItem(int color, String label, View.OnClickListener onClickListener) {
        mColor = color;
        mLabel = label;
        mOnClickListener = onClickListener;
    }

    public int getColor() {
        return mColor;
    }

    public void setColor(int color) {
        mColor = color;
    }

    public String getLabel() {
        return mLabel;
    }

    public void setLabel(String label) {
        mLabel = label;
    }

    public View.OnClickListener getOnClickListener() {
        return mOnClickListener;
    }

    public void setOnClickListener(View.OnClickListener onClickListener) {
        mOnClickListener = onClickListener;
    }
}
