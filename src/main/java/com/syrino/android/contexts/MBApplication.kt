/*
 * Holds process-wide state: a main-thread coroutine scope, a navigation bus, an event bus and the
 * current MainActivity. The companion accessors read these through instance. onCreate must set
 * instance before any accessor runs, since the lateinit property throws until then.
 */
package com.syrino.android.contexts

import android.app.Application
import android.content.Context
import com.syrino.android.app.events.Bus
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import io.reactivex.plugins.RxJavaPlugins
import timber.log.Timber

class MBApplication : Application() {
    /**
     * SupervisorJob keeps one failing child coroutine from cancelling the others in this scope.
     */
    val appScope = CoroutineScope(SupervisorJob() + Dispatchers.Main)
    val navigation = Bus<Any>()
    val events = Bus<Any>()
    var activity: MainActivity? = null

    override fun onCreate() {
        super.onCreate()
        instance = this
        // A tree is planted only if none exists, so log lines are not printed twice.
        if (Timber.treeCount == 0) Timber.plant(Timber.DebugTree())
        // A request whose screen closed meanwhile has nobody left to hand its error to.
        RxJavaPlugins.setErrorHandler { Timber.w(it) }
    }

    /** Kotlin callers read these both as properties and as getX() functions, so both forms exist. */
    companion object {
        lateinit var instance: MBApplication

        /**
         * Throws if no MainActivity has set itself yet. The JvmName keeps this getter's JVM name
         * from clashing with getMainActivity below.
         */
        @get:JvmName("mainActivity") val mainActivity: MainActivity get() = instance.activity!!
        @get:JvmName("scope") val scope: CoroutineScope get() = instance.appScope
        @get:JvmName("navigationBus") val navigationBus: Bus<Any> get() = instance.navigation
        @get:JvmName("eventBus") val eventBus: Bus<Any> get() = instance.events
        @get:JvmName("context") val context: Context get() = instance

        fun getMainActivity(): MainActivity = mainActivity
        fun getScope(): CoroutineScope = scope
        fun getNavigationBus(): Bus<Any> = navigationBus
        fun getContext(): Context = context
    }
}
