/*
 * Implements the trigger list-item binding with a five-bit mask: one bit for each of the four
 * variables plus 0x10 for a full refresh. Each setter stores its value, sets its bit, notifies
 * property listeners and requests a rebind. executeBindings then copies and clears the mask, and
 * it updates only the views whose bit, or 0x10, is set. Boolean votes are unboxed with safeUnbox,
 * so a null vote shows as unchecked.
 */
package watch.trigger.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import watch.trigger.android.BR;
import watch.trigger.android.R;

public class SearchTriggerListItemBindingImpl extends SearchTriggerListItemBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.downLayout, 5);
        sViewsWithIds.put(R.id.upLayout, 6);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public SearchTriggerListItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 slots: root at 0, down and up buttons at 1 and 2, name at 3, counter at 4, and the two
        // layouts at 5 and 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private SearchTriggerListItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[5]
            , (androidx.appcompat.widget.AppCompatToggleButton) bindings[1]
            , (androidx.appcompat.widget.AppCompatToggleButton) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.RelativeLayout) bindings[6]
            );
        // The two id-located layouts keep their tags; only the other views are cleared.
        this.mTriggerButtonDown.setTag(null);
        this.mTriggerButtonUp.setTag(null);
        // The root at slot 0 has no field in the base class, so it is held here to clear its tag.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.triggerCounter.setTag(null);
        this.triggerName.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 appears in every mask in executeBindings, so a full refresh updates all
                // four views.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a pass is pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.userVoteBoolUp == variableId) {
            setUserVoteBoolUp((java.lang.Boolean) variable);
        }
        else if (BR.bindSearchTrigger == variableId) {
            setBindSearchTrigger((watch.trigger.android.testtriggermodel.KTrigger) variable);
        }
        else if (BR.userVoteBoolDown == variableId) {
            setUserVoteBoolDown((java.lang.Boolean) variable);
        }
        else if (BR.triggerVotesValue == variableId) {
            setTriggerVotesValue((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setUserVoteBoolUp(@Nullable Boolean UserVoteBoolUp) {
        // Sets 0x1, which affects only the up button.
        this.mUserVoteBoolUp = UserVoteBoolUp;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.userVoteBoolUp);
        super.requestRebind();
    }
    @Override
    public void setBindSearchTrigger(@Nullable watch.trigger.android.testtriggermodel.KTrigger BindSearchTrigger) {
        // Sets 0x2, which affects only the name text.
        this.mBindSearchTrigger = BindSearchTrigger;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.bindSearchTrigger);
        super.requestRebind();
    }
    @Override
    public void setUserVoteBoolDown(@Nullable Boolean UserVoteBoolDown) {
        // Sets 0x4, which affects only the down button.
        this.mUserVoteBoolDown = UserVoteBoolDown;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.userVoteBoolDown);
        super.requestRebind();
    }
    @Override
    public void setTriggerVotesValue(@Nullable String TriggerVotesValue) {
        // Sets 0x8, which affects only the counter text.
        this.mTriggerVotesValue = TriggerVotesValue;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.triggerVotesValue);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the mask under the lock so that bits set by setters during the pass
        // are kept for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean userVoteBoolUp = mUserVoteBoolUp;
        boolean userVoteBoolUpBoolean = false;
        watch.trigger.android.testtriggermodel.KTrigger bindSearchTrigger = mBindSearchTrigger;
        java.lang.String bindSearchTriggerTriggerName = null;
        java.lang.Boolean userVoteBoolDown = mUserVoteBoolDown;
        boolean userVoteBoolDownBoolean = false;
        java.lang.String triggerVotesValue = mTriggerVotesValue;

        // 0x11 is the up vote plus full refresh. safeUnbox turns a null Boolean into false.
        if ((dirtyFlags & 0x11L) != 0) {



                // read safeUnbox(userVoteBoolUp)
                userVoteBoolUpBoolean = androidx.databinding.ViewDataBinding.safeUnbox(userVoteBoolUp);
        }
        // 0x12 is the trigger plus full refresh; a null trigger leaves the name null.
        if ((dirtyFlags & 0x12L) != 0) {



                if (bindSearchTrigger != null) {
                    // read bindSearchTrigger.triggerName
                    bindSearchTriggerTriggerName = bindSearchTrigger.getTriggerName();
                }
        }
        // 0x14 is the down vote plus full refresh. For setUserVoteBoolDown(null) alone the mask is
        // 0x4: only the 0x14 checks pass, and the down button becomes unchecked while the up
        // button is left as it was.
        if ((dirtyFlags & 0x14L) != 0) {



                // read safeUnbox(userVoteBoolDown)
                userVoteBoolDownBoolean = androidx.databinding.ViewDataBinding.safeUnbox(userVoteBoolDown);
        }
        // Uses the same mask as the read step, so only freshly unboxed values are written.
        if ((dirtyFlags & 0x14L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.mTriggerButtonDown, userVoteBoolDownBoolean);
        }
        if ((dirtyFlags & 0x11L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.mTriggerButtonUp, userVoteBoolUpBoolean);
        }
        // 0x18 is the vote text plus full refresh; the string is passed as is, null included.
        if ((dirtyFlags & 0x18L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.triggerCounter, triggerVotesValue);
        }
        // Matches the 0x12 read step, so the name is written only when it was just read.
        if ((dirtyFlags & 0x12L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.triggerName, bindSearchTriggerTriggerName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): userVoteBoolUp
        flag 1 (0x2L): bindSearchTrigger
        flag 2 (0x4L): userVoteBoolDown
        flag 3 (0x8L): triggerVotesValue
        flag 4 (0x10L): null
    flag mapping end*/
}
