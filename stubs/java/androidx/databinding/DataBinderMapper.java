// Stand-in for the androidx.databinding runtime library (DataBinderMapper), written for this app.
package androidx.databinding;

import android.view.View;

import java.util.Collections;
import java.util.List;

/**
 * Maps a layout resource id to the generated binding class of that layout. Each module has one;
 * the one for this app is watch.trigger.android.DataBinderMapperImpl.
 */
public abstract class DataBinderMapper {

    /** Returns the binding for a layout with one root view, or null if the layout is not known. */
    public abstract ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
            int layoutId);

    /** Returns the binding for a layout with several root views, or null if not known. */
    public abstract ViewDataBinding getDataBinder(DataBindingComponent bindingComponent,
            View[] view, int layoutId);

    /** Returns the layout id for a root tag "layout/name_0", or 0 if not known. */
    public abstract int getLayoutId(String tag);

    /** Returns the name of a BR id, or null if not known. */
    public abstract String convertBrIdToString(int id);

    /** Mappers of the libraries this module depends on. */
    public List<DataBinderMapper> collectDependencies() {
        return Collections.emptyList();
    }
}
