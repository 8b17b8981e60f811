/*
 * Concrete binding for activity_genre that keeps the toolbar title and the recycler view's adapter
 * in step with a GenreActivityVM. Changes are recorded as bits in mDirtyFlags, set by the
 * view-model setter, by the genreName LiveData reporting a change, or by invalidateAll.
 * requestRebind schedules executeBindings, which takes and clears those bits and updates only the
 * views whose inputs changed. The genreName LiveData is the single observed field, held in local
 * slot 0.
 */
package watch.trigger.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import watch.trigger.android.BR;
import watch.trigger.android.R;
import watch.trigger.android.ui.genre.GenreActivityVM;
import watch.trigger.android.ui.genre.GenreActivityVMKt;

public class ActivityGenreBindingImpl extends ActivityGenreBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have ids but no binding expression get fixed slots in the bindings array: the
        // app bar at 3 and the toolbar at 4; mapBindings fills slots 0 to 2 from tagged views.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.genre_app_bar, 3);
        sViewsWithIds.put(R.id.genre_toolbar, 4);
    }
    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;

    public ActivityGenreBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityGenreBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (com.google.android.material.appbar.AppBarLayout) bindings[3]
            , (androidx.appcompat.widget.Toolbar) bindings[4]
            , (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[1]
            );
        // Tags used to find bound views during mapping are cleared once the views are captured.
        this.genreActivityRV.setTag(null);
        this.genreToolbarLayout.setTag(null);
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first pass sets both the title and the adapter.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs: 0x4 on its own falls inside both the 0x7 and 0x6 masks in
            // executeBindings, so a full rebind follows.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.genreVM == variableId) {
            setGenreVM((GenreActivityVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setGenreVM(@Nullable GenreActivityVM GenreVM) {
        this.mGenreVM = GenreVM;
        synchronized(this) {
            // Bit 0x2 marks a new view model, which forces both the adapter and the title to be
            // read again.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.genreVM);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeGenreVMGenreName((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeGenreVMGenreName(androidx.lifecycle.MutableLiveData<java.lang.String> GenreVMGenreName, int fieldId) {
        // Only a whole-object change report marks the name dirty; other field ids are ignored.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Flags are copied and cleared under the lock, so a change that arrives while views
            // are being updated sets new bits for the next pass instead of being lost.
            mDirtyFlags = 0;
        }
        String androidxDatabindingViewDataBindingSafeUnboxGenreVMGenreNameGetValue = null;
        GenreActivityVM genreVM = mGenreVM;
        androidx.lifecycle.MutableLiveData<java.lang.String> genreVMGenreName = null;
        watch.trigger.android.adapters.GenreAdapter mAdapterGenre = null;

        if ((dirtyFlags & 0x7L) != 0) {



                if (genreVM != null) {
                    // read GenreVM.genreName
                    genreVMGenreName = genreVM.getGenreName();
                }
                // Moves the slot-0 observer onto the current genreName LiveData, or drops it when
                // there is none, so the binding follows a view model that has been swapped.
                updateLiveDataRegistration(0, genreVMGenreName);


                if (genreVMGenreName != null) {
                    // read GenreVM.genreName.getValue()
                    androidxDatabindingViewDataBindingSafeUnboxGenreVMGenreNameGetValue = genreVMGenreName.getValue();
                }
                // The adapter is read again only for a new view model or a full invalidate: a name
                // change alone sets 0x1, and 0x1 & 0x6 is 0, so only the title updates.
                if ((dirtyFlags & 0x6L) != 0 && genreVM != null) {
                    // read GenreVM.adapter
                    mAdapterGenre = genreVM.getAdapter();
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            GenreActivityVMKt.bindRecyclerViewAdapter(this.genreActivityRV, mAdapterGenre);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // A null view model or a LiveData with no value leaves the title null.
            this.genreToolbarLayout.setTitle(androidxDatabindingViewDataBindingSafeUnboxGenreVMGenreNameGetValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): genreVM.genreName
        flag 1 (0x2L): genreVM
        flag 2 (0x4L): null
    flag mapping end*/
}
