// Stand-in for the androidx.databinding baseAdapters library (CompoundButtonBindingAdapter),
// written for this app.
package androidx.databinding.adapters;

import android.widget.CompoundButton;

/** Binding adapter for android:checked. */
public class CompoundButtonBindingAdapter {

    private CompoundButtonBindingAdapter() {
    }

    /** Sets the state only when it differs, so an unchanged value does not notify listeners. */
    public static void setChecked(CompoundButton view, boolean checked) {
        if (view.isChecked() != checked) {
            view.setChecked(checked);
        }
    }
}
