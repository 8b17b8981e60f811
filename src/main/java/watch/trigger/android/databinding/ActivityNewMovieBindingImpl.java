/*
 * Pushes the values of a MovieActivityViewModel into the views of the new-movie screen and keeps
 * them current as the model's nine MutableLiveData properties change. Each change source sets one
 * bit in mDirtyFlags. Bits 0x1 to 0x100 are LiveData fields 0 to 8, reported through
 * onFieldChange; 0x200 is a new view model from setNewMovieVM; 0x400 is a full invalidateAll. The
 * setters and invalidateAll call requestRebind, and the base class later runs executeBindings.
 * That method takes and clears the bits under the lock, re-reads only the properties whose bits
 * are set, re-registers their observers and writes the results to the views.
 */
package watch.trigger.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import watch.trigger.android.BR;
import watch.trigger.android.R;

public class ActivityNewMovieBindingImpl extends ActivityNewMovieBinding {

    /**
     * No included layouts, so mapBindings has nothing to resolve from other layout files.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Views that have no binding expression but still need a field are found by resource id. The
     * value is each view's slot in the bindings array, after slots 0 to 14, which mapBindings
     * fills from the layout itself.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.not_logged_in, 15);
        sViewsWithIds.put(R.id.top3title, 16);
        sViewsWithIds.put(R.id.scrollView2, 17);
        sViewsWithIds.put(R.id.guideline, 18);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * mapBindings walks the inflated hierarchy under root and fills an array of 19 slots, which
     * the private constructor then casts to the concrete view types.
     */
    public ActivityNewMovieBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private ActivityNewMovieBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 9 passed to the base class is the number of local observable fields, matching ids 0
        // to 8 used with updateLiveDataRegistration and onFieldChange. Slot positions must match
        // sViewsWithIds and the layout, or a cast throws or the wrong view is bound.
        super(bindingComponent, root, 9
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ImageView) bindings[13]
            , (androidx.constraintlayout.widget.Guideline) bindings[18]
            , (me.zhanghai.android.materialratingbar.MaterialRatingBar) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.view.View) bindings[15]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ProgressBar) bindings[14]
            , (android.widget.ScrollView) bindings[17]
            , (android.widget.TextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[2]
            , (android.widget.TextView) bindings[16]
            , (androidx.recyclerview.widget.RecyclerView) bindings[12]
            , (androidx.recyclerview.widget.RecyclerView) bindings[11]
            , (android.widget.TextView) bindings[10]
            );
        // Clears the tags mapBindings used to locate each bound view, so the views no longer carry
        // the layout's binding markers.
        this.datLayout.setTag(null);
        this.expandedImage.setTag(null);
        this.materialRatingBar.setTag(null);
        this.nliView.setTag(null);
        this.no1trigger.setTag(null);
        this.no2trigger.setTag(null);
        this.no3trigger.setTag(null);
        this.posterImageView.setTag(null);
        this.progressBar.setTag(null);
        this.summaryTextView.setTag(null);
        this.titleTextView.setTag(null);
        this.top3Layout.setTag(null);
        this.triggerListViewRV.setTag(null);
        this.triggerSearchRV.setTag(null);
        this.yearTextView.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // Comes last so the first pass, with flag 0x400, binds every view only after all fields
        // above are assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than OR-ing is enough because 0x400 is inside every block mask
                // in executeBindings, so this one bit makes all nine property groups re-read. It
                // also replaces the initial all-ones value of the field, which matters only until
                // this first call.
                mDirtyFlags = 0x400L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, even a lone 0x1 from one LiveData change, means executeBindings has not
            // yet consumed a pending change.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any other id returns false so the caller knows it was not taken.
        if (BR.newMovieVM == variableId) {
            setNewMovieVM((watch.trigger.android.ui.movie.MovieActivityViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setNewMovieVM(@Nullable watch.trigger.android.ui.movie.MovieActivityViewModel NewMovieVM) {
        // Only records the model and marks bit 0x200; observers on its LiveData are attached on
        // the next executeBindings. A null model makes that pass unregister all nine LiveData and
        // reset the views to null text, zero progress and the false branch of each visibility
        // choice.
        this.mNewMovieVM = NewMovieVM;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(BR.newMovieVM);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Maps each local field id to the LiveData registered under that id in executeBindings,
        // and each handler sets bit 1 << id; for example id 3, the loading percent, sets 0x8. Ids
        // outside 0 to 8 fall through and report no change.
        switch (localFieldId) {
            case 0 :
                return onChangeNewMovieVMPosterURL((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeNewMovieVMDisplayTopThree((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeNewMovieVMFirstTrigger((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeNewMovieVMLoadingPercent((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 4 :
                return onChangeNewMovieVMShowExpandable((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 5 :
                return onChangeNewMovieVMMovieLoading((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 6 :
                return onChangeNewMovieVMSelectedMovie((androidx.lifecycle.MutableLiveData<watch.trigger.android.model.KMovie>) object, fieldId);
            case 7 :
                return onChangeNewMovieVMThirdTrigger((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 8 :
                return onChangeNewMovieVMSecondTrigger((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeNewMovieVMPosterURL(androidx.lifecycle.MutableLiveData<java.lang.String> NewMovieVMPosterURL, int fieldId) {
        // LiveData has no sub-properties, so only BR._all (whole value changed) counts. True
        // reports that the binding is now dirty.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeNewMovieVMDisplayTopThree(androidx.lifecycle.MutableLiveData<java.lang.Boolean> NewMovieVMDisplayTopThree, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeNewMovieVMFirstTrigger(androidx.lifecycle.MutableLiveData<java.lang.String> NewMovieVMFirstTrigger, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeNewMovieVMLoadingPercent(androidx.lifecycle.MutableLiveData<java.lang.Integer> NewMovieVMLoadingPercent, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeNewMovieVMShowExpandable(androidx.lifecycle.MutableLiveData<java.lang.Boolean> NewMovieVMShowExpandable, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeNewMovieVMMovieLoading(androidx.lifecycle.MutableLiveData<java.lang.Boolean> NewMovieVMMovieLoading, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeNewMovieVMSelectedMovie(androidx.lifecycle.MutableLiveData<watch.trigger.android.model.KMovie> NewMovieVMSelectedMovie, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeNewMovieVMThirdTrigger(androidx.lifecycle.MutableLiveData<java.lang.String> NewMovieVMThirdTrigger, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeNewMovieVMSecondTrigger(androidx.lifecycle.MutableLiveData<java.lang.String> NewMovieVMSecondTrigger, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and zeroing the flags in one locked step means a LiveData change that arrives
            // while views are being written sets fresh bits for another pass instead of being
            // wiped with this one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.MutableLiveData<java.lang.String> newMovieVMPosterURL = null;
        java.lang.String newMovieVMPosterURLGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> newMovieVMDisplayTopThree = null;
        java.lang.Boolean newMovieVMDisplayTopThreeGetValue = null;
        boolean safeUnboxNewMovieVMDisplayTopThreeGetValue = false;
        int newMovieVMDisplayTopThreeViewVISIBLEViewGONE = 0;
        androidx.lifecycle.MutableLiveData<java.lang.String> newMovieVMFirstTrigger = null;
        java.lang.String newMovieVMFirstTriggerGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> newMovieVMLoadingPercent = null;
        java.lang.Integer newMovieVMLoadingPercentGetValue = null;
        int safeUnboxNewMovieVMLoadingPercentGetValue = 0;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> newMovieVMShowExpandable = null;
        java.lang.Boolean newMovieVMShowExpandableGetValue = null;
        boolean safeUnboxNewMovieVMShowExpandableGetValue = false;
        int newMovieVMShowExpandableViewINVISIBLEViewVISIBLE = 0;
        int newMovieVMShowExpandableViewVISIBLEViewINVISIBLE = 0;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> newMovieVMMovieLoading = null;
        java.lang.Boolean newMovieVMMovieLoadingGetValue = null;
        boolean safeUnboxNewMovieVMMovieLoadingGetValue = false;
        int newMovieVMMovieLoadingViewVISIBLEViewINVISIBLE = 0;
        androidx.lifecycle.MutableLiveData<watch.trigger.android.model.KMovie> newMovieVMSelectedMovie = null;
        watch.trigger.android.model.KMovie newMovieVMSelectedMovieGetValue = null;
        java.lang.String newMovieVMSelectedMovieGetTitle = null;
        java.lang.String newMovieVMSelectedMovieGetSummary = null;
        java.lang.String newMovieVMSelectedMovieGetYear = null;
        float newMovieVMSelectedMoviePolishedIMDBRating = 0;
        boolean newMovieVMSelectedMovieIsPosterNA = false;
        int newMovieVMSelectedMovieIsPosterNAViewINVISIBLEViewVISIBLE = 0;
        androidx.lifecycle.MutableLiveData<java.lang.String> newMovieVMThirdTrigger = null;
        java.lang.String newMovieVMThirdTriggerGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> newMovieVMSecondTrigger = null;
        java.lang.String newMovieVMSecondTriggerGetValue = null;
        // Read once into a local so every block below works on the same model even if
        // setNewMovieVM replaces it meanwhile.
        watch.trigger.android.ui.movie.MovieActivityViewModel newMovieVM = mNewMovieVM;

        // 0x7ff covers all eleven change bits. When none is set, no property is read, and every
        // view write below is skipped too, since each of those masks lies inside this one.
        if ((dirtyFlags & 0x7ffL) != 0) {

            // Each group's mask is its own field bit plus 0x200 and 0x400, so a new model or full
            // invalidation refreshes every group, while a lone LiveData change refreshes only its
            // own. For example, flags 0x8 pass only the 0x608 group.
            if((dirtyFlags & 0x601L) != 0) {

                    if (newMovieVM != null) {
                        // read newMovieVM.posterURL
                        newMovieVMPosterURL = newMovieVM.getPosterURL();
                    }
                    // Moves the observer for field id 0 to the model's current LiveData, dropping
                    // any previous one; with a null model this passes null and the field is left
                    // unobserved.
                    updateLiveDataRegistration(0, newMovieVMPosterURL);


                    if (newMovieVMPosterURL != null) {
                        // read newMovieVM.posterURL.getValue()
                        newMovieVMPosterURLGetValue = newMovieVMPosterURL.getValue();
                    }
            }
            if((dirtyFlags & 0x602L) != 0) {

                    if (newMovieVM != null) {
                        // read newMovieVM.displayTopThree
                        newMovieVMDisplayTopThree = newMovieVM.getDisplayTopThree();
                    }
                    updateLiveDataRegistration(1, newMovieVMDisplayTopThree);


                    if (newMovieVMDisplayTopThree != null) {
                        // read newMovieVM.displayTopThree.getValue()
                        newMovieVMDisplayTopThreeGetValue = newMovieVMDisplayTopThree.getValue();
                    }
                    // a missing value counts as false
                    safeUnboxNewMovieVMDisplayTopThreeGetValue = androidx.databinding.ViewDataBinding.safeUnbox(newMovieVMDisplayTopThreeGetValue);
                // Records in the local flags which visibility branch was chosen, 0x4000 for shown
                // and 0x2000 for hidden; the value written to the view comes from the ternary
                // below.
                if((dirtyFlags & 0x602L) != 0) {
                    if(safeUnboxNewMovieVMDisplayTopThreeGetValue) {
                            dirtyFlags |= 0x4000L;
                    }
                    else {
                            dirtyFlags |= 0x2000L;
                    }
                }


                    // read newMovieVM.displayTopThree.getValue() ? View.VISIBLE : View.GONE
                    newMovieVMDisplayTopThreeViewVISIBLEViewGONE = ((safeUnboxNewMovieVMDisplayTopThreeGetValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if((dirtyFlags & 0x604L) != 0) {

                    if (newMovieVM != null) {
                        // read newMovieVM.firstTrigger
                        newMovieVMFirstTrigger = newMovieVM.getFirstTrigger();
                    }
                    updateLiveDataRegistration(2, newMovieVMFirstTrigger);


                    if (newMovieVMFirstTrigger != null) {
                        // read newMovieVM.firstTrigger.getValue()
                        newMovieVMFirstTriggerGetValue = newMovieVMFirstTrigger.getValue();
                    }
            }
            if((dirtyFlags & 0x608L) != 0) {

                    if (newMovieVM != null) {
                        // read newMovieVM.loadingPercent
                        newMovieVMLoadingPercent = newMovieVM.getLoadingPercent();
                    }
                    updateLiveDataRegistration(3, newMovieVMLoadingPercent);


                    if (newMovieVMLoadingPercent != null) {
                        // read newMovieVM.loadingPercent.getValue()
                        newMovieVMLoadingPercentGetValue = newMovieVMLoadingPercent.getValue();
                    }
                    // A null or unset percentage unboxes to 0, so the progress bar is reset to
                    // empty rather than keeping its old value.
                    safeUnboxNewMovieVMLoadingPercentGetValue = androidx.databinding.ViewDataBinding.safeUnbox(newMovieVMLoadingPercentGetValue);
            }
            if((dirtyFlags & 0x610L) != 0) {

                    if (newMovieVM != null) {
                        // read newMovieVM.showExpandable
                        newMovieVMShowExpandable = newMovieVM.getShowExpandable();
                    }
                    updateLiveDataRegistration(4, newMovieVMShowExpandable);


                    if (newMovieVMShowExpandable != null) {
                        // read newMovieVM.showExpandable.getValue()
                        newMovieVMShowExpandableGetValue = newMovieVMShowExpandable.getValue();
                    }
                    safeUnboxNewMovieVMShowExpandableGetValue = androidx.databinding.ViewDataBinding.safeUnbox(newMovieVMShowExpandableGetValue);
                // One boolean drives two opposite visibilities, so exactly one of the two lists
                // shows. True gives the trigger list VISIBLE and the search list INVISIBLE; false
                // gives the reverse. INVISIBLE keeps the hidden list's space in the layout.
                if((dirtyFlags & 0x610L) != 0) {
                    if(safeUnboxNewMovieVMShowExpandableGetValue) {
                            dirtyFlags |= 0x10000L;
                            dirtyFlags |= 0x100000L;
                    }
                    else {
                            dirtyFlags |= 0x8000L;
                            dirtyFlags |= 0x80000L;
                    }
                }
                        // read newMovieVM.showExpandable.getValue() ? View.INVISIBLE : View.VISIBLE
                        newMovieVMShowExpandableViewINVISIBLEViewVISIBLE = ((safeUnboxNewMovieVMShowExpandableGetValue) ? (android.view.View.INVISIBLE) : (android.view.View.VISIBLE));
                        // read newMovieVM.showExpandable.getValue() ? View.VISIBLE : View.INVISIBLE
                        newMovieVMShowExpandableViewVISIBLEViewINVISIBLE = ((safeUnboxNewMovieVMShowExpandableGetValue) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
            }
            if((dirtyFlags & 0x620L) != 0) {

                    if (newMovieVM != null) {
                        // read newMovieVM.movieLoading
                        newMovieVMMovieLoading = newMovieVM.getMovieLoading();
                    }
                    updateLiveDataRegistration(5, newMovieVMMovieLoading);


                    if (newMovieVMMovieLoading != null) {
                        // read newMovieVM.movieLoading.getValue()
                        newMovieVMMovieLoadingGetValue = newMovieVMMovieLoading.getValue();
                    }
                    safeUnboxNewMovieVMMovieLoadingGetValue = androidx.databinding.ViewDataBinding.safeUnbox(newMovieVMMovieLoadingGetValue);
                if((dirtyFlags & 0x620L) != 0) {
                    // Loading true shows the progress bar; false hides it with INVISIBLE, so it
                    // still takes up its space.
                    if(safeUnboxNewMovieVMMovieLoadingGetValue) {
                            dirtyFlags |= 0x40000L;
                    }
                    else {
                            dirtyFlags |= 0x20000L;
                    }
                }
                        // read newMovieVM.movieLoading.getValue() ? View.VISIBLE : View.INVISIBLE
                        newMovieVMMovieLoadingViewVISIBLEViewINVISIBLE = ((safeUnboxNewMovieVMMovieLoadingGetValue) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
            }
            if((dirtyFlags & 0x640L) != 0) {

                    if (newMovieVM != null) {
                        // read newMovieVM.selectedMovie
                        newMovieVMSelectedMovie = newMovieVM.getSelectedMovie();
                    }
                    updateLiveDataRegistration(6, newMovieVMSelectedMovie);


                    if (newMovieVMSelectedMovie != null) {
                        // read newMovieVM.selectedMovie.getValue()
                        newMovieVMSelectedMovieGetValue = newMovieVMSelectedMovie.getValue();
                    }


                    // With no selected movie all five values keep their defaults: null texts,
                    // rating 0, and isPosterNA false, so the rating bar stays visible.
                    if (newMovieVMSelectedMovieGetValue != null) {
                        newMovieVMSelectedMovieGetTitle = newMovieVMSelectedMovieGetValue.getTitle();
                        newMovieVMSelectedMoviePolishedIMDBRating = newMovieVMSelectedMovieGetValue.PolishedIMDBRating();
                        newMovieVMSelectedMovieIsPosterNA = newMovieVMSelectedMovieGetValue.isPosterNA();
                        newMovieVMSelectedMovieGetYear = newMovieVMSelectedMovieGetValue.getYear();
                        newMovieVMSelectedMovieGetSummary = newMovieVMSelectedMovieGetValue.getSummary();
                    }
                if((dirtyFlags & 0x640L) != 0) {
                    // A movie without a poster hides the rating bar as INVISIBLE; otherwise it is
                    // VISIBLE. The bit set here only records which branch was taken.
                    if(newMovieVMSelectedMovieIsPosterNA) {
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }
                }


                    // read newMovieVM.selectedMovie.getValue().isPosterNA() ? View.INVISIBLE : View.VISIBLE
                    newMovieVMSelectedMovieIsPosterNAViewINVISIBLEViewVISIBLE = ((newMovieVMSelectedMovieIsPosterNA) ? (android.view.View.INVISIBLE) : (android.view.View.VISIBLE));
            }
            if((dirtyFlags & 0x680L) != 0) {

                    if (newMovieVM != null) {
                        // read newMovieVM.thirdTrigger
                        newMovieVMThirdTrigger = newMovieVM.getThirdTrigger();
                    }
                    updateLiveDataRegistration(7, newMovieVMThirdTrigger);


                    if (newMovieVMThirdTrigger != null) {
                        // read newMovieVM.thirdTrigger.getValue()
                        newMovieVMThirdTriggerGetValue = newMovieVMThirdTrigger.getValue();
                    }
            }
            if((dirtyFlags & 0x700L) != 0) {

                    if (newMovieVM != null) {
                        // read newMovieVM.secondTrigger
                        newMovieVMSecondTrigger = newMovieVM.getSecondTrigger();
                    }
                    updateLiveDataRegistration(8, newMovieVMSecondTrigger);


                    if (newMovieVMSecondTrigger != null) {
                        // read newMovieVM.secondTrigger.getValue()
                        newMovieVMSecondTriggerGetValue = newMovieVMSecondTrigger.getValue();
                    }
            }
        }
        // A lone 0x1, a new poster URL, reaches only this block. The same URL goes to both the
        // expanded image and the poster thumbnail through KMovieKt.loadImage, which also receives
        // null when there is no model or value.
        if ((dirtyFlags & 0x601L) != 0) {

            watch.trigger.android.model.KMovieKt.loadImage(this.expandedImage, newMovieVMPosterURLGetValue);
            watch.trigger.android.model.KMovieKt.loadImage(this.posterImageView, newMovieVMPosterURLGetValue);
        }
        // All five views here depend only on the selected movie, so they share the 0x640 mask and
        // are all rewritten even when just one of their values changed.
        if ((dirtyFlags & 0x640L) != 0) {

            this.materialRatingBar.setVisibility(newMovieVMSelectedMovieIsPosterNAViewINVISIBLEViewVISIBLE);
            androidx.databinding.adapters.RatingBarBindingAdapter.setRating(this.materialRatingBar, newMovieVMSelectedMoviePolishedIMDBRating);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.summaryTextView, newMovieVMSelectedMovieGetSummary);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleTextView, newMovieVMSelectedMovieGetTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.yearTextView, newMovieVMSelectedMovieGetYear);
        }
        // Field ids are not in label order: first is 2, second 8 and third 7, so the masks are
        // 0x604, 0x700 and 0x680.
        if ((dirtyFlags & 0x604L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.no1trigger, newMovieVMFirstTriggerGetValue);
        }
        if ((dirtyFlags & 0x700L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.no2trigger, newMovieVMSecondTriggerGetValue);
        }
        if ((dirtyFlags & 0x680L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.no3trigger, newMovieVMThirdTriggerGetValue);
        }
        if ((dirtyFlags & 0x608L) != 0) {

            // Progress and visibility of the same bar come from two separate LiveData, so each is
            // written under its own mask and a percentage update leaves visibility alone.
            this.progressBar.setProgress(safeUnboxNewMovieVMLoadingPercentGetValue);
        }
        if ((dirtyFlags & 0x620L) != 0) {

            this.progressBar.setVisibility(newMovieVMMovieLoadingViewVISIBLEViewINVISIBLE);
        }
        if ((dirtyFlags & 0x602L) != 0) {

            // GONE removes the top-three block from the layout, unlike the INVISIBLE used for the
            // other hidden views here.
            this.top3Layout.setVisibility(newMovieVMDisplayTopThreeViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x610L) != 0) {

            this.triggerListViewRV.setVisibility(newMovieVMShowExpandableViewVISIBLEViewINVISIBLE);
            this.triggerSearchRV.setVisibility(newMovieVMShowExpandableViewINVISIBLEViewVISIBLE);
        }
    }
}
