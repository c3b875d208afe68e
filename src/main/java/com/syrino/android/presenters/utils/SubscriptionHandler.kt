package com.syrino.android.presenters.utils

import androidx.lifecycle.LifecycleOwner
import com.syrino.android.contexts.ContextResolver
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

/** Holds the server calls of a screen; they are disposed when the screen goes. */
interface SubscriptionHandler : ContextResolver, LifecycleOwner {
    val subscriptions: CompositeDisposable

    fun addSubscription(subscription: Disposable) {
        subscriptions.add(subscription)
    }
}
