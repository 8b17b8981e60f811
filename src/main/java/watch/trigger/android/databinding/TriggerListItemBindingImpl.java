/*
 * Concrete binding for trigger_list_item: the public constructor walks the inflated view tree once
 * with mapBindings, collecting seven views into an array indexed by the slots in sViewsWithIds. It
 * hands slots 1 to 6 to the superclass fields and keeps slot 0, the root ConstraintLayout, here.
 * mDirtyFlags is guarded by synchronizing on this and records pending work: invalidateAll sets it
 * and requests a rebind, hasPendingBindings reports whether it is non-zero, and executeBindings
 * clears it. setVariable routes the BR.bindTrigger id to setBindTrigger and returns false for any
 * other id.
 */
package watch.trigger.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import watch.trigger.android.BR;
import watch.trigger.android.R;

public class TriggerListItemBindingImpl extends TriggerListItemBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the array that mapBindings fills; slot 0 holds the
        // root, so the array size passed to mapBindings is 7, the root plus six ids.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.downLayout, 1);
        sViewsWithIds.put(R.id.mTriggerButtonDown, 2);
        sViewsWithIds.put(R.id.upLayout, 3);
        sViewsWithIds.put(R.id.mTriggerButtonUp, 4);
        sViewsWithIds.put(R.id.triggerName, 5);
        sViewsWithIds.put(R.id.triggerCounter, 6);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Starts with every bit set, but the constructor's call to invalidateAll replaces it with 0x2
     * before the binding is returned.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public TriggerListItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private TriggerListItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of zero means no observable objects are tracked, matching
        // onFieldChange returning false for every change.
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[1]
            , (androidx.appcompat.widget.AppCompatToggleButton) bindings[2]
            , (androidx.appcompat.widget.AppCompatToggleButton) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.RelativeLayout) bindings[3]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marking the binding dirty at construction makes the first scheduled pass run
        // executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        // requestRebind runs outside the synchronized block, so the lock is held only while the
        // flags change.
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
        // Any other id leaves the binding unchanged and yields false, letting callers tell that
        // the variable does not belong to this layout.
        if (BR.bindTrigger == variableId) {
            setBindTrigger((watch.trigger.android.testtriggermodel.KTrigger) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setBindTrigger(@Nullable watch.trigger.android.testtriggermodel.KTrigger BindTrigger) {
        this.mBindTrigger = BindTrigger;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // After this, hasPendingBindings returns false until invalidateAll runs again.
            mDirtyFlags = 0;
        }
    }
}
