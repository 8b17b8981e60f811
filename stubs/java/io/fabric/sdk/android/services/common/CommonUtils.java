/*
 * Plain stand-in for Fabric's io.fabric.sdk.android.services.common.CommonUtils, written for this
 * app (Trigger Watch) from its callers. No Fabric service is contacted; hideKeyboard really hides
 * the soft keyboard through the platform InputMethodManager.
 */
package io.fabric.sdk.android.services.common;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

public class CommonUtils {

    private CommonUtils() {
    }

    /** Hides the soft keyboard shown for the view's window; a view not attached to a window has no effect. */
    public static void hideKeyboard(Context context, View view) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null && view != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }
}
