/*
 * Binds a MainActivity2VM to the views of one screen: the spinner's visibility, the adapters and
 * visibility of two RecyclerViews, and the text and visibility of an error TextView. Setting the
 * view model, or a change in any of its five LiveData fields, sets bits in the shared mDirtyFlags
 * word under this object's lock and then asks for a rebind. executeBindings then copies and clears
 * those bits, re-reads only the affected values, moves the LiveData observers to the current
 * objects and writes the results to the views. Every mask tested in executeBindings includes bits
 * 0x40 (invalidateAll) and 0x20 (setMain2vm), so either bit runs every branch.
 */
package watch.trigger.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import watch.trigger.android.BR;
import watch.trigger.android.R;

/**
 * Fills the views of ActivityKmain2Binding from the inflated hierarchy and keeps them in step with
 * the view model through the dirty-flag scheme below.
 */
public class ActivityKmain2BindingImpl extends ActivityKmain2Binding  {

    /**
     * Null because mapBindings gets no included layouts to resolve.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Lookup for views that carry only an id: each id maps to its fixed slot in the bindings
     * array.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 5 to 7 follow the five slots (0 to 4) that mapBindings fills from the layout's own
        // binding tags.
        sViewsWithIds.put(R.id.Coordinator, 5);
        sViewsWithIds.put(R.id.extendedFAB, 6);
        sViewsWithIds.put(R.id.search_view, 7);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    /**
     * mapBindings walks the root and fills an 8-slot array, 0 to 4 from binding tags and 5 to 7
     * from sViewsWithIds, and the private constructor then casts each slot.
     */
    public ActivityKmain2BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivityKmain2BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 is the number of LiveData observer slots, ids 0 to 4, which
        // updateLiveDataRegistration and onFieldChange use.
        super(bindingComponent, root, 5
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[5]
            , (com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton) bindings[6]
            , (android.widget.ProgressBar) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (android.widget.SearchView) bindings[7]
            , (android.widget.TextView) bindings[1]
            );
        // Clears the tags that mapBindings used to find these views, so getTag on them starts as
        // null.
        this.main2spinner.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.rvParentz.setTag(null);
        this.searchResultsRv.setTag(null);
        this.textView6.setTag(null);
        // Stores this binding on the root view, so later binding lookups on that view return this
        // instance.
        setRootTag(root);
        // Forces a full first pass. With no view model, every LiveData value counts as false, so
        // the spinner and both lists become INVISIBLE, the error text becomes GONE with null text,
        // and both adapter binders get null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment, not OR: 0x40 is in every mask, so it already covers any bits
                // it replaces.
                mDirtyFlags = 0x40L;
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
        if (BR.main2vm == variableId) {
            setMain2vm((watch.trigger.android.ui.main.MainActivity2VM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMain2vm(@Nullable watch.trigger.android.ui.main.MainActivity2VM Main2vm) {
        // The reference is stored before bit 0x20 is set. A rebind triggered by the flag therefore
        // reads the new view model.
        this.mMain2vm = Main2vm;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.main2vm);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeMain2vmMenuRVVisible((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeMain2vmLoadErrorMessage((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeMain2vmLoading((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeMain2vmSearchRVVisible((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onChangeMain2vmLoadError((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeMain2vmMenuRVVisible(androidx.lifecycle.MutableLiveData<java.lang.Boolean> Main2vmMenuRVVisible, int fieldId) {
        // Only a whole-value change (BR._all) marks bit 0x1. Any other field id leaves the flags
        // alone and returns false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMain2vmLoadErrorMessage(androidx.lifecycle.MutableLiveData<java.lang.String> Main2vmLoadErrorMessage, int fieldId) {
        // Same rule for loadErrorMessage, marking bit 0x2.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMain2vmLoading(androidx.lifecycle.MutableLiveData<java.lang.Boolean> Main2vmLoading, int fieldId) {
        // Same rule for loading, marking bit 0x4.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMain2vmSearchRVVisible(androidx.lifecycle.MutableLiveData<java.lang.Boolean> Main2vmSearchRVVisible, int fieldId) {
        // Same rule for searchRVVisible, marking bit 0x8.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMain2vmLoadError(androidx.lifecycle.MutableLiveData<java.lang.Boolean> Main2vmLoadError, int fieldId) {
        // Same rule for loadError, marking bit 0x10.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared in one locked step. A change that arrives while the
        // views are being updated sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String mainActivity2VMLoadErrorMessageGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> mainActivity2VMMenuRVVisible = null;
        int mainActivity2VMLoadingValueViewVISIBLEViewINVISIBLE = 0;
        int mainActivity2VMLoadErrorValueViewVISIBLEViewGONE = 0;
        watch.trigger.android.adapters.main.ParentAdapter mainActivity2VMAdapter = null;
        int mainActivity2VMSearchRVVisibleValueViewVISIBLEViewINVISIBLE = 0;
        watch.trigger.android.adapters.MainSearchAdapter mainActivity2VMSearchAdapter = null;
        watch.trigger.android.ui.main.MainActivity2VM main2vm = mMain2vm;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> mainActivity2VMLoading = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> mainActivity2VMLoadError = null;
        int mainActivity2VMMenuRVVisibleValueViewVISIBLEViewINVISIBLE = 0;
        androidx.lifecycle.MutableLiveData<java.lang.String> mainActivity2VMLoadErrorMessage = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxMainActivity2VMMenuRVVisibleGetValue = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxMainActivity2VMLoadingGetValue = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxMainActivity2VMSearchRVVisibleGetValue = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxMainActivity2VMLoadErrorGetValue = false;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> mainActivity2VMSearchRVVisible = null;

        // 0x7f covers bits 0 to 6. Every write step below tests a mask inside it, so if none of
        // these bits is set, nothing is read and no view is touched.
        if ((dirtyFlags & 0x7fL) != 0) {


            // The adapters are re-read only when the view model is replaced or everything is
            // invalidated. A LiveData change alone never rebinds them.
            if ((dirtyFlags & 0x60L) != 0) {

                    if (main2vm != null) {
                        // read mainActivity2VM.searchAdapter
                        mainActivity2VMSearchAdapter = main2vm.getSearchAdapter();
                        // read mainActivity2VM.adapter
                        mainActivity2VMAdapter = main2vm.getAdapter();
                    }
            }
            // Runs when menuRVVisible fired (0x1) or the view model changed. For example,
            // dirtyFlags 0x1 enters here but skips the 0x62, 0x64, 0x68 and 0x70 branches.
            if ((dirtyFlags & 0x61L) != 0) {

                    if (main2vm != null) {
                        // read mainActivity2VM.menuRVVisible
                        mainActivity2VMMenuRVVisible = main2vm.getMenuRVVisible();
                    }
                    // Moves observer slot 0 to the current LiveData, or drops it when the value is
                    // null. LiveData from a replaced view model then no longer reaches
                    // onFieldChange.
                    updateLiveDataRegistration(0, mainActivity2VMMenuRVVisible);


                    // A null LiveData or a null value leaves the flag false, which maps to
                    // INVISIBLE.
                    if (mainActivity2VMMenuRVVisible != null) {
                        // read androidx.databinding.ViewDataBinding.safeUnbox(mainActivity2VM.menuRVVisible.getValue())
                        androidxDatabindingViewDataBindingSafeUnboxMainActivity2VMMenuRVVisibleGetValue = androidx.databinding.ViewDataBinding.safeUnbox(mainActivity2VMMenuRVVisible.getValue());
                    }


                    if ((dirtyFlags & 0x61L) != 0) {
                        if (androidxDatabindingViewDataBindingSafeUnboxMainActivity2VMMenuRVVisibleGetValue) {
                                dirtyFlags |= 0x4000L;
                        }
                        else {
                                dirtyFlags |= 0x2000L;
                        }
                    }


                    // true gives VISIBLE, and false or null gives INVISIBLE, so the list keeps its
                    // layout space while hidden.
                    mainActivity2VMMenuRVVisibleValueViewVISIBLEViewINVISIBLE = ((androidxDatabindingViewDataBindingSafeUnboxMainActivity2VMMenuRVVisibleGetValue) ? (View.VISIBLE) : (View.INVISIBLE));
            }
            // With no view model or no LiveData, the message stays null and the TextView is given
            // null text.
            if ((dirtyFlags & 0x62L) != 0) {

                    if (main2vm != null) {
                        // read mainActivity2VM.loadErrorMessage
                        mainActivity2VMLoadErrorMessage = main2vm.getLoadErrorMessage();
                    }
                    // Slot 1 follows the current loadErrorMessage LiveData in the same way as slot
                    // 0.
                    updateLiveDataRegistration(1, mainActivity2VMLoadErrorMessage);


                    if (mainActivity2VMLoadErrorMessage != null) {
                        // read mainActivity2VM.loadErrorMessage.getValue()
                        mainActivity2VMLoadErrorMessageGetValue = mainActivity2VMLoadErrorMessage.getValue();
                    }
            }
            // Driven by loading (0x4) or by a view-model or full invalidation.
            if ((dirtyFlags & 0x64L) != 0) {

                    if (main2vm != null) {
                        // read mainActivity2VM.loading
                        mainActivity2VMLoading = main2vm.getLoading();
                    }
                    // Slot 2 follows the current loading LiveData.
                    updateLiveDataRegistration(2, mainActivity2VMLoading);


                    if (mainActivity2VMLoading != null) {
                        // read androidx.databinding.ViewDataBinding.safeUnbox(mainActivity2VM.loading.getValue())
                        androidxDatabindingViewDataBindingSafeUnboxMainActivity2VMLoadingGetValue = androidx.databinding.ViewDataBinding.safeUnbox(mainActivity2VMLoading.getValue());
                    }


                    if ((dirtyFlags & 0x64L) != 0) {
                        if (androidxDatabindingViewDataBindingSafeUnboxMainActivity2VMLoadingGetValue) {
                                dirtyFlags |= 0x100L;
                        }
                        else {
                                dirtyFlags |= 0x80L;
                        }
                    }


                    mainActivity2VMLoadingValueViewVISIBLEViewINVISIBLE = ((androidxDatabindingViewDataBindingSafeUnboxMainActivity2VMLoadingGetValue) ? (View.VISIBLE) : (View.INVISIBLE));
            }
            // Driven by searchRVVisible (0x8) or by a view-model or full invalidation.
            if ((dirtyFlags & 0x68L) != 0) {

                    if (main2vm != null) {
                        // read mainActivity2VM.searchRVVisible
                        mainActivity2VMSearchRVVisible = main2vm.getSearchRVVisible();
                    }
                    // Slot 3 follows the current searchRVVisible LiveData.
                    updateLiveDataRegistration(3, mainActivity2VMSearchRVVisible);


                    if (mainActivity2VMSearchRVVisible != null) {
                        // read androidx.databinding.ViewDataBinding.safeUnbox(mainActivity2VM.searchRVVisible.getValue())
                        androidxDatabindingViewDataBindingSafeUnboxMainActivity2VMSearchRVVisibleGetValue = androidx.databinding.ViewDataBinding.safeUnbox(mainActivity2VMSearchRVVisible.getValue());
                    }


                    if ((dirtyFlags & 0x68L) != 0) {
                        if (androidxDatabindingViewDataBindingSafeUnboxMainActivity2VMSearchRVVisibleGetValue) {
                                dirtyFlags |= 0x400L;
                        }
                        else {
                                dirtyFlags |= 0x200L;
                        }
                    }


                    mainActivity2VMSearchRVVisibleValueViewVISIBLEViewINVISIBLE = ((androidxDatabindingViewDataBindingSafeUnboxMainActivity2VMSearchRVVisibleGetValue) ? (View.VISIBLE) : (View.INVISIBLE));
            }
            // Driven by loadError (0x10) or by a view-model or full invalidation.
            if ((dirtyFlags & 0x70L) != 0) {

                    if (main2vm != null) {
                        // read mainActivity2VM.loadError
                        mainActivity2VMLoadError = main2vm.getLoadError();
                    }
                    // Slot 4 follows the current loadError LiveData.
                    updateLiveDataRegistration(4, mainActivity2VMLoadError);


                    if (mainActivity2VMLoadError != null) {
                        // read androidx.databinding.ViewDataBinding.safeUnbox(mainActivity2VM.loadError.getValue())
                        androidxDatabindingViewDataBindingSafeUnboxMainActivity2VMLoadErrorGetValue = androidx.databinding.ViewDataBinding.safeUnbox(mainActivity2VMLoadError.getValue());
                    }


                    if ((dirtyFlags & 0x70L) != 0) {
                        if (androidxDatabindingViewDataBindingSafeUnboxMainActivity2VMLoadErrorGetValue) {
                                dirtyFlags |= 0x1000L;
                        }
                        else {
                                dirtyFlags |= 0x800L;
                        }
                    }


                    // Unlike the other three, a false value gives GONE, so the hidden error text
                    // takes no layout space.
                    mainActivity2VMLoadErrorValueViewVISIBLEViewGONE = ((androidxDatabindingViewDataBindingSafeUnboxMainActivity2VMLoadErrorGetValue) ? (View.VISIBLE) : (View.GONE));
            }
        }
        // batch finished
        if ((dirtyFlags & 0x64L) != 0) {

            // Each view is written only under the same mask that computed its value. Locals left
            // at their defaults by a skipped branch are therefore never pushed to a view.
            this.main2spinner.setVisibility(mainActivity2VMLoadingValueViewVISIBLEViewINVISIBLE);
        }
        if ((dirtyFlags & 0x60L) != 0) {

            // The binding functions in KMainActivity2Kt receive null adapters when there is no
            // view model.
            watch.trigger.android.ui.main.KMainActivity2Kt.bindRecyclerViewAdapter(this.rvParentz, mainActivity2VMAdapter);
            watch.trigger.android.ui.main.KMainActivity2Kt.bindSearchRecyclerViewAdapter(this.searchResultsRv, mainActivity2VMSearchAdapter);
        }
        if ((dirtyFlags & 0x61L) != 0) {

            // rvParentz visibility follows menuRVVisible.
            this.rvParentz.setVisibility(mainActivity2VMMenuRVVisibleValueViewVISIBLEViewINVISIBLE);
        }
        if ((dirtyFlags & 0x68L) != 0) {

            // searchResultsRv visibility follows searchRVVisible.
            this.searchResultsRv.setVisibility(mainActivity2VMSearchRVVisibleValueViewVISIBLEViewINVISIBLE);
        }
        if ((dirtyFlags & 0x62L) != 0) {

            // Text and visibility of textView6 depend on different bits. A new message with
            // loadError unchanged leaves the visibility alone, and the reverse also holds.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView6, mainActivity2VMLoadErrorMessageGetValue);
        }
        if ((dirtyFlags & 0x70L) != 0) {

            this.textView6.setVisibility(mainActivity2VMLoadErrorValueViewVISIBLEViewGONE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): mainActivity2VM.menuRVVisible
        flag 1 (0x2L): mainActivity2VM.loadErrorMessage
        flag 2 (0x4L): mainActivity2VM.loading
        flag 3 (0x8L): mainActivity2VM.searchRVVisible
        flag 4 (0x10L): mainActivity2VM.loadError
        flag 5 (0x20L): mainActivity2VM
        flag 6 (0x40L): null
        flag 7 (0x80L): androidx.databinding.ViewDataBinding.safeUnbox(mainActivity2VM.loading.getValue()) ? View.VISIBLE : View.INVISIBLE
        flag 8 (0x100L): androidx.databinding.ViewDataBinding.safeUnbox(mainActivity2VM.loading.getValue()) ? View.VISIBLE : View.INVISIBLE
        flag 9 (0x200L): androidx.databinding.ViewDataBinding.safeUnbox(mainActivity2VM.searchRVVisible.getValue()) ? View.VISIBLE : View.INVISIBLE
        flag 10 (0x400L): androidx.databinding.ViewDataBinding.safeUnbox(mainActivity2VM.searchRVVisible.getValue()) ? View.VISIBLE : View.INVISIBLE
        flag 11 (0x800L): androidx.databinding.ViewDataBinding.safeUnbox(mainActivity2VM.loadError.getValue()) ? View.VISIBLE : View.GONE
        flag 12 (0x1000L): androidx.databinding.ViewDataBinding.safeUnbox(mainActivity2VM.loadError.getValue()) ? View.VISIBLE : View.GONE
        flag 13 (0x2000L): androidx.databinding.ViewDataBinding.safeUnbox(mainActivity2VM.menuRVVisible.getValue()) ? View.VISIBLE : View.INVISIBLE
        flag 14 (0x4000L): androidx.databinding.ViewDataBinding.safeUnbox(mainActivity2VM.menuRVVisible.getValue()) ? View.VISIBLE : View.INVISIBLE
    flag mapping end*/
}
