/*
 * Fills a genre card with one KMovie's title, poster and year, and turns a tap on the card into a
 * call to the view model's onItemClick with that movie. The bits in mDirtyFlags are 0x1 for a new
 * movie, 0x2 for a new view model and 0x4 for invalidateAll. executeBindings clears them under the
 * lock and rewrites only the views their masks select. The view model is never read while binding,
 * only when a click arrives, so setting it changes no view.
 */
package watch.trigger.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import watch.trigger.android.BR;
import watch.trigger.android.generated.callback.OnClickListener;
import watch.trigger.android.model.KMovie;
import watch.trigger.android.ui.genre.GenreActivityVM;

public class GenreCardModelBindingImpl extends GenreCardModelBinding implements OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.cardview.widget.CardView mboundView0;
    // listeners
    private final android.view.View.OnClickListener mCallback3;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public GenreCardModelBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private GenreCardModelBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        this.mboundView0.setTag(null);
        this.movieTitle.setTag(null);
        this.posterImage.setTag(null);
        this.yearTextView.setTag(null);
        setRootTag(root);
        // listeners
        mCallback3 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Marks only 0x4, which both masks in executeBindings include, so the first pass
                // both attaches the click listener and binds the movie.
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
        if (BR.genreMovie == variableId) {
            setGenreMovie((KMovie) variable);
        }
        else if (BR.genreViewModel == variableId) {
            setGenreViewModel((GenreActivityVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setGenreMovie(@Nullable KMovie GenreMovie) {
        this.mGenreMovie = GenreMovie;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.genreMovie);
        super.requestRebind();
    }
    @Override
    public void setGenreViewModel(@Nullable GenreActivityVM GenreViewModel) {
        this.mGenreViewModel = GenreViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.genreViewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0 and nothing registers an observable, so no field can mark
        // this binding dirty; only the two setters and invalidateAll can.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String genreMovieGetTitle = null;
        watch.trigger.android.model.KMovie genreMovie = mGenreMovie;
        watch.trigger.android.ui.genre.GenreActivityVM genreViewModel = mGenreViewModel;
        java.lang.String genreMoviePosterURL = null;
        java.lang.String genreMovieGetYear = null;

        // 0x5 is the movie bit plus invalidateAll. A null movie leaves all three values null, so
        // the texts are cleared and loadImage receives null.
        if ((dirtyFlags & 0x5L) != 0) {



                if (genreMovie != null) {
                    // read GenreMovie.title
                    genreMovieGetTitle = genreMovie.getTitle();
                    // read GenreMovie.posterURL
                    genreMoviePosterURL = genreMovie.getPosterURL();
                    // read GenreMovie.year
                    genreMovieGetYear = genreMovie.getYear();
                }
        }
        // The listener depends on no variable, so it is attached only on a full invalidation,
        // which here means the first pass.
        if ((dirtyFlags & 0x4L) != 0) {

            this.mboundView0.setOnClickListener(mCallback3);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.movieTitle, genreMovieGetTitle);
            watch.trigger.android.model.KMovieKt.loadImage(this.posterImage, genreMoviePosterURL);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.yearTextView, genreMovieGetYear);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // Both fields are read at click time, so a click uses the movie and model set now rather
        // than those of the last bind. sourceId is not checked because this binding creates a
        // single callback, with id 1.
        watch.trigger.android.model.KMovie genreMovie = mGenreMovie;
        watch.trigger.android.ui.genre.GenreActivityVM genreViewModel = mGenreViewModel;
        // genreViewModel != null
        boolean genreViewModelJavaLangObjectNull = false;



        genreViewModelJavaLangObjectNull = (genreViewModel) != (null);
        // A missing view model drops the click; a null movie is still passed through to
        // onItemClick.
        if (genreViewModelJavaLangObjectNull) {




            genreViewModel.onItemClick(genreMovie);
        }
    }
}
