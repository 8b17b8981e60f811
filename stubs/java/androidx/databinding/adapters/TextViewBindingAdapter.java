// Stand-in for the androidx.databinding baseAdapters library (TextViewBindingAdapter), written
// for this app.
package androidx.databinding.adapters;

import android.text.Spanned;
import android.text.TextUtils;
import android.widget.TextView;

/** Binding adapter for android:text. */
public class TextViewBindingAdapter {

    private TextViewBindingAdapter() {
    }

    /**
     * Sets the text only when it differs from what the view shows, so rebinding an unchanged value
     * does not reset the cursor or re-layout. Null counts as empty. Styled text is always set,
     * because its spans may differ even when the characters match.
     */
    public static void setText(TextView view, CharSequence text) {
        CharSequence current = view.getText();
        if (text == current) {
            return;
        }
        if (text == null) {
            if (current.length() == 0) {
                return;
            }
        } else if (!(text instanceof Spanned) && TextUtils.equals(text, current)) {
            return;
        }
        view.setText(text);
    }
}
