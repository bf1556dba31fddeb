/*
 * Extension helpers that connect platform screens to Android view models, toolbars and reactive
 * streams. View models come from a store the caller supplies, with the platform factory as the
 * default. LiveData and PublishSubject values are passed to callbacks on the main thread. Subject
 * subscriptions end when their CompositeDisposable is cleared or when the owner is destroyed. The
 * locale and app-data helpers read the shared ZPlatformAppDataManager instance.
 */
package com.zoho.desk.platform.sdk.util

import android.annotation.SuppressLint
import android.view.View
import androidx.annotation.MainThread
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.zoho.desk.platform.proto.ZPlatformUIProto.ZPSegment
import com.zoho.desk.platform.sdk.data.AppData
import com.zoho.desk.platform.sdk.data.ZPlatformAppDataManager
import com.zoho.desk.platform.sdk.ui.classic.*
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.PublishSubject

/**
 * The factory is built before the store. ViewModelProvider then returns the instance of
 * viewModelClass already held in that store, or has the factory create one.
 */
@MainThread inline fun <reified VM : androidx.lifecycle.ViewModel> androidx.fragment.app.Fragment.obtainViewModel(
    viewModelClass: kotlin.reflect.KClass<VM>,
    noinline storeProducer: () -> androidx.lifecycle.ViewModelStore,
    noinline factoryProducer: (() -> androidx.lifecycle.ViewModelProvider.Factory)? = null
): VM {

    val factoryPromise = factoryProducer ?: {
        com.zoho.desk.platform.sdk.ui.viewmodel.ZPlatformViewModelFactory()
    }
    val factory = factoryPromise()
    val store = storeProducer()

    return androidx.lifecycle.ViewModelProvider(store, factory).get(viewModelClass.java)
}

fun android.app.Activity.setupToolbarForSegment(toolbar: Toolbar, topSegment: ZPSegment?) {
    // A null segment leaves the toolbar untouched. An activity that is not an AppCompatActivity is
    // skipped silently.
    topSegment ?: return
    (this as? AppCompatActivity)?.setupToolbar(toolbar, topSegment.configuration.isNative)
}

@SuppressLint("RestrictedApi")
fun AppCompatActivity.setupToolbar(toolbar: Toolbar?, setToolbar: Boolean?) {
    // Show and hide animation is turned off first, so the show() or GONE below takes effect at
    // once.
    supportActionBar?.setShowHideAnimationEnabled(false)
    // Any exception is swallowed, for example the one setSupportActionBar raises when the window
    // already has an action bar.
    try {
        // Only an explicit true installs the toolbar. Both false and null hide it.
        if (setToolbar == true) {
            setSupportActionBar(toolbar)
            supportActionBar?.setDisplayShowTitleEnabled(true)
            supportActionBar?.show()
        } else {
            toolbar?.visibility = View.GONE
        }

    } catch (_: Exception) {

    }

}

/**
 * When the LiveData is mutable, resetting it to null dispatches null to this observer again, but
 * the null check filters it out.
 */
fun <T> LiveData<T>.observeNonNull(lifecycleOwner: LifecycleOwner, onNonNullData: (T) -> Unit) =
    this.observe(lifecycleOwner) {
        it?.let { data ->
            onNonNullData(data)
            // Clear the consumed value so it is delivered only once
            (this as? MutableLiveData<T>)?.value = null
        }
    }

fun <T> PublishSubject<T>.subscribeNonNull(
    disposable: CompositeDisposable,
    onNonNullData: (T) -> Unit
) {
    disposable.add(
        this.observeOn(AndroidSchedulers.mainThread()).subscribe {
            it?.let { data ->
                onNonNullData(data)
            }
        }
    )
}

fun String?.withDataRecord(block: (AppData) -> Unit) {
    // A null key does nothing. Otherwise the manager's app data for that key is handed to block.
    this@withDataRecord?.let {
        ZPlatformAppDataManager.getOrCreate().getAppData(it).let(block)
    }
}

fun applyLocale(vararg views: View?) {
    // Nothing happens while the manager has no locale, and null views are skipped.
    ZPlatformAppDataManager.getOrCreate().locale?.let { locale ->
        views.filterNotNull().forEach {
            it.setLocale(locale)
        }
    }
}

/**
 * Delivers each non-null value of the live data to onData while the owner is active.
 */
fun <T> observe(liveData: LiveData<T>, owner: LifecycleOwner, onData: (T & Any) -> Unit) =
    liveData.observe(owner) { it?.let(onData) }

/**
 * Delivers the subject's values to onData on the main thread until the disposable is cleared.
 */
fun <T> observe(subject: PublishSubject<T>, disposable: CompositeDisposable, onData: (T) -> Unit) =
    subject.subscribeNonNull(disposable, onData)

/**
 * Delivers the subject's values to onData on the main thread until the owner is destroyed.
 */
fun <T> observe(subject: PublishSubject<T>, owner: LifecycleOwner, onData: (T) -> Unit) {
    val subscription = subject.observeOn(AndroidSchedulers.mainThread()).subscribe { onData(it) }
    // Disposing at ON_DESTROY ties delivery to the owner's lifetime instead of to a
    // CompositeDisposable.
    owner.lifecycle.addObserver(LifecycleEventObserver { _, event ->
        if (event == Lifecycle.Event.ON_DESTROY) subscription.dispose()
    })
}
