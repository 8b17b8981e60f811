/*
 * Helpers shared by the screens. getViewModel fetches a lifecycle-scoped ViewModel, built by a
 * creator lambda through BaseViewModelFactory when one is given. The uiSubscribe overloads run Rx
 * sources on the IO scheduler and deliver results on the main thread. There is also error logging
 * and a lenient enum lookup.
 */
package watch.trigger.android

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProviders

import com.orhanobut.logger.Logger

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.observers.DisposableCompletableObserver
import io.reactivex.observers.DisposableSingleObserver
import io.reactivex.schedulers.Schedulers

inline fun <reified T : ViewModel> Fragment.getViewModel(noinline creator: (() -> T)? = null): T {
    // Without a creator the default factory is used, which needs a constructor it can call; with
    // one, the provider still returns any existing instance for this scope, so the lambda runs
    // only on first request.
    return if (creator == null)
        ViewModelProviders.of(this).get(T::class.java)
    else
        ViewModelProviders.of(this, BaseViewModelFactory(creator)).get(T::class.java)
}

inline fun <reified T : ViewModel> FragmentActivity.getViewModel(noinline creator: (() -> T)? = null): T {
    return if (creator == null)
        ViewModelProviders.of(this).get(T::class.java)
    else
        ViewModelProviders.of(this, BaseViewModelFactory(creator)).get(T::class.java)
}

fun Throwable.logThisError() {
    Logger.e("Err: %s", this.localizedMessage)
}

/**
 * Unlike the Single and Completable overloads, this one does not subscribe; the caller still has
 * to.
 */
fun <T> Observable<T>.uiSubscribe(): Observable<T> {
    return this
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())

}

fun <T> Single<T>.uiSubscribe(observer: DisposableSingleObserver<T>): DisposableSingleObserver<T> {
    return this
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeWith(observer)
}

fun Completable.uiSubscribe(observer: DisposableCompletableObserver): DisposableCompletableObserver {
    return this
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeWith(observer)
}

inline fun <reified T : Enum<T>> enumValueOfOrNull(name: String): T? {
    return try {
        enumValueOf<T>(name)
    } catch (e: IllegalArgumentException) {
        null
    }
}
