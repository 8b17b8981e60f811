/*
 * Implements the search-card binding by recording which inputs changed in a bit mask and redrawing
 * only the views those inputs feed. setMovie sets bit 0x1 and requests a rebind. invalidateAll
 * sets bit 0x4, which every check in executeBindings also accepts, so the first pass after
 * construction fills every view. executeBindings reads the movie's year, title and poster URL and
 * pushes them to two text views and an image loader. Access to the mask is synchronized on the
 * binding.
 */
package watch.trigger.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import watch.trigger.android.BR;

public class MainSearchCardModelBindingImpl extends MainSearchCardModelBinding  {

    /**
     * No included layouts and no id table, so mapBindings fills all four slots without looking
     * views up by id.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;

    public MainSearchCardModelBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings returns 4 slots: the root CardView at 0, then poster, year and title at 1, 2
        // and 3, matching the casts below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private MainSearchCardModelBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.cardview.widget.CardView) bindings[0]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        // Clears each view's tag once the view sits in its field.
        this.movieTitle.setTag(null);
        this.nestedCard.setTag(null);
        this.posterImage.setTag(null);
        this.yearTextView.setTag(null);
        // Stores this binding on the root so it can be found again from that view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the flag with no variable behind it, and every mask in executeBindings
                // includes it, so all views refresh; this also replaces the all-ones starting
                // value.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a pass is due, including 0x2, which no setter here ever sets.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.movie == variableId) {
            setMovie((watch.trigger.android.model.KMovie) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((watch.trigger.android.ui.main.MainActivity2VM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMovie(@Nullable watch.trigger.android.model.KMovie Movie) {
        // The field is written before the bit is set, so the pass that the bit triggers sees the
        // new movie.
        this.mMovie = Movie;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.movie);
        // Schedules executeBindings instead of running it now, so several setter calls before the
        // pass share one update.
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable watch.trigger.android.ui.main.MainActivity2VM ViewModel) {
        // Only stores the reference: it sets no dirty bit, sends no notification and requests no
        // rebind, and executeBindings never reads it.
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With a local field count of 0 there are no observed fields, so no change is ever
        // reported.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the mask under the lock, so a setter running during this pass sets
        // bits for the next pass and none are lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        watch.trigger.android.model.KMovie movie = mMovie;
        java.lang.String movieYear = null;
        java.lang.String movieTitle1 = null;
        java.lang.String moviePosterURL = null;

        // 0x5 is movie (0x1) plus full refresh (0x4). After only setMovie the mask is 0x1, and 0x1
        // & 0x5 = 0x1, so the values are read; a mask of 0x2 alone gives 0.
        if ((dirtyFlags & 0x5L) != 0) {



                // A null movie leaves all three strings null, so the text views and loadImage
                // receive nulls.
                if (movie != null) {
                    // read movie.year
                    movieYear = movie.getYear();
                    // read movie.title
                    movieTitle1 = movie.getTitle();
                    // read movie.posterURL
                    moviePosterURL = movie.getPosterURL();
                }
        }
        // Uses the same mask as the read step, so views are written only when fresh values were
        // read.
        if ((dirtyFlags & 0x5L) != 0) {

            watch.trigger.android.model.KMovieKt.loadImage(this.posterImage, moviePosterURL);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.yearTextView, movieYear);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.movieTitle, movieTitle1);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): movie
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
