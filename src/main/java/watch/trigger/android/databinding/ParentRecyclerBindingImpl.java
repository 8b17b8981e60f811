/*
 * Implements the parent_recycler binding and also acts as the click target for two listeners on
 * the title and see-more views. Each setter sets its bit in a mask and requests a rebind;
 * invalidateAll sets the 0x4 bit, which every check accepts. executeBindings pushes the model's
 * title and data and the view model's view pool into the views, and it attaches the click
 * listeners only on a full refresh. A click reads the current model and view model, and if both
 * are non-null it calls selectGenre with the model's genre.
 */
package watch.trigger.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import watch.trigger.android.BR;
import watch.trigger.android.R;

public class ParentRecyclerBindingImpl extends ParentRecyclerBinding implements watch.trigger.android.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * rlayout has no binding tag and is found by its id, which mapBindings places at slot 4.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.rlayout, 4);
    }
    /**
     * Created once in the constructor; ids 1 and 2 tell _internalCallbackOnClick which view was
     * clicked.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;

    public ParentRecyclerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 slots: card at 0, title at 1, nested list at 2, see-more at 3 and rlayout at 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ParentRecyclerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[0]
            , (android.widget.RelativeLayout) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            );
        // rlayout, reached by id, keeps its tag; only the other four views are cleared.
        this.cardView.setTag(null);
        this.rvChild.setTag(null);
        this.seeMore.setTag(null);
        this.textView.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new watch.trigger.android.generated.callback.OnClickListener(this, 1);
        // Listeners must exist before invalidateAll, because the first pass attaches them.
        mCallback2 = new watch.trigger.android.generated.callback.OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-refresh bit, and all three masks in executeBindings include it.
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
        // Unknown ids return false; a wrong type for a known id fails at the cast.
        if (BR.parentMainVM == variableId) {
            setParentMainVM((watch.trigger.android.ui.main.MainActivity2VM) variable);
        }
        else if (BR.parentModel == variableId) {
            setParentModel((watch.trigger.android.model.ParentModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setParentMainVM(@Nullable watch.trigger.android.ui.main.MainActivity2VM ParentMainVM) {
        // Sets 0x1, which affects only the view-pool step; clicks read the field directly.
        this.mParentMainVM = ParentMainVM;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.parentMainVM);
        super.requestRebind();
    }
    @Override
    public void setParentModel(@Nullable watch.trigger.android.model.ParentModel ParentModel) {
        // Sets 0x2, which refreshes the title and the adapter data but not the view pool or the
        // listeners.
        this.mParentModel = ParentModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.parentModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the mask under the lock so that bits set during the pass carry over to
        // the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        watch.trigger.android.ui.main.MainActivity2VM parentMainVM = mParentMainVM;
        androidx.recyclerview.widget.RecyclerView.RecycledViewPool parentMainVMViewPool = null;
        watch.trigger.android.model.ParentModel parentModel = mParentModel;
        java.lang.String parentModelTitle = null;

        // 0x5 is the view model (0x1) plus full refresh (0x4).
        if ((dirtyFlags & 0x5L) != 0) {



                // With a null view model the pool stays null and is passed on as null.
                if (parentMainVM != null) {
                    // read parentMainVM.viewPool
                    parentMainVMViewPool = parentMainVM.getViewPool();
                }
        }
        // 0x6 is the model (0x2) plus full refresh. After only setParentModel the mask is 0x2: 0x2
        // & 0x6 is non-zero, while 0x2 & 0x5 and 0x2 & 0x4 are 0, so only the title and adapter
        // data change.
        if ((dirtyFlags & 0x6L) != 0) {



                if (parentModel != null) {
                    // read parentModel.title
                    parentModelTitle = parentModel.getTitle();
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // This and the view-pool call below use two overloads of the same name, told apart by
            // argument type; on a full refresh the model call comes first.
            watch.trigger.android.adapters.main.ParentAdapterKt.bindRecyclerViewAdapter(this.rvChild, parentModel);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView, parentModelTitle);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            watch.trigger.android.adapters.main.ParentAdapterKt.bindRecyclerViewAdapter(this.rvChild, parentMainVMViewPool);
        }
        // Only a full refresh sets 0x4, so the listeners are attached once and are not touched by
        // later setter calls.
        if ((dirtyFlags & 0x4L) != 0) {

            this.seeMore.setOnClickListener(mCallback2);
            this.textView.setOnClickListener(mCallback1);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // The sourceId comes from the OnClickListener built with 1 or 2 in the constructor.
        switch(sourceId) {
            // Title click; the fields are copied to locals so both null checks and the call use
            // the same references.
            case 1: {
                // localize variables for thread safety
                // parentModel
                watch.trigger.android.model.ParentModel parentModel = mParentModel;
                // parentMainVM != null
                boolean parentMainVMJavaLangObjectNull = false;
                // parentModel != null
                boolean parentModelJavaLangObjectNull = false;
                // parentMainVM
                watch.trigger.android.ui.main.MainActivity2VM parentMainVM = mParentMainVM;


                // If either variable is null the click does nothing.
                parentMainVMJavaLangObjectNull = (parentMainVM) != (null);
                parentModelJavaLangObjectNull = (parentModel) != (null);
                if (parentMainVMJavaLangObjectNull) {
                    if (parentModelJavaLangObjectNull) {


                        parentMainVM.selectGenre(parentModel.getGenre());
                    }
                }
                break;
            }
            // See-more click; it does the same thing as the title click.
            case 2: {
                // localize variables for thread safety
                // parentModel
                watch.trigger.android.model.ParentModel parentModel = mParentModel;
                // parentMainVM
                watch.trigger.android.ui.main.MainActivity2VM parentMainVM = mParentMainVM;
                // parentMainVM != null
                boolean parentMainVMJavaLangObjectNull = false;
                // parentModel != null
                boolean parentModelJavaLangObjectNull = false;


                parentMainVMJavaLangObjectNull = (parentMainVM) != (null);
                parentModelJavaLangObjectNull = (parentModel) != (null);
                if (parentMainVMJavaLangObjectNull) {
                    if (parentModelJavaLangObjectNull) {


                        parentMainVM.selectGenre(parentModel.getGenre());
                    }
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): parentMainVM
        flag 1 (0x2L): parentModel
        flag 2 (0x4L): null
    flag mapping end*/
}
