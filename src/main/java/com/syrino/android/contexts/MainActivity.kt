/*
 * On creation the activity registers itself with MBApplication, sets its layout, loads emoji on an
 * IO thread, and collects NavigationCommands from the navigation bus. On a fresh start it shows
 * the splash as root and continues the boot with it. Drawer moves go through FragmentNavigator.
 * Actions queued there while the activity was paused run on the next resume, and Rx subscriptions
 * are cleared on destroy.
 */
package com.syrino.android.contexts

import android.os.Bundle
import android.os.SystemClock
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import app.deferred.OnboardingStepConsumer
import app.dispatch4.SwitchSupplier
import app.emoji.loadUnicodeEmojis
import com.google.android.gms.common.api.GoogleApiClient
import com.syrino.android.R
import com.syrino.android.app.managers.App
import com.syrino.android.app.navigation.FragmentNavigator
import com.syrino.android.app.navigation.bottom.MainFragment
import com.syrino.android.app.navigation.commands.NavigationCommand
import com.syrino.android.features.drawer.pages.NavigationDrawerFragment
import com.syrino.android.features.drawer.pages.SwitcherPageFragment
import com.syrino.android.features.onboarding.external.screens.ExternalSplashComposeFragment
import com.syrino.android.presenters.utils.SubscriptionHandler
import io.reactivex.disposables.CompositeDisposable
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/** The app's one activity: screens show in its fragment container. */
class MainActivity : FragmentActivity(), SubscriptionHandler {
    override val subscriptions = CompositeDisposable()
    override val viewContext get() = this

    /** True once the main screen shows: the signed-in user and network are loaded. */
    val booted get() = supportFragmentManager.findFragmentByTag(MainFragment.TAG) != null
    var googleApiClient: GoogleApiClient? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This must come before any code reads MBApplication.mainActivity, which throws while
        // activity is null.
        MBApplication.instance.activity = this
        setContentView(R.layout.activity_main)
        lifecycleScope.launch(Dispatchers.IO) { loadUnicodeEmojis(this@MainActivity) }
        lifecycleScope.launch {
            // Items that are not NavigationCommands are ignored; this collection ends when the
            // lifecycle scope is cancelled on destroy.
            MBApplication.navigationBus.events.collect { if (it is NavigationCommand) SwitchSupplier(it, 7)() }
        }
        // The splash shows while the boot signs in; then the main screen, whose tabs show the member's data.
        if (savedInstanceState == null) ExternalSplashComposeFragment().let {
            FragmentNavigator.showRoot(it)
            // The boot gets the splash fragment and the elapsedRealtime value read now, a clock
            // that does not jump when the wall clock is changed.
            App.continueBoot(this, OnboardingStepConsumer(SystemClock.elapsedRealtime(), it, 0))
        }
    }

    /**
     * Opens the drawer by pushing a new NavigationDrawerFragment.
     */
    fun openDrawer(animated: Boolean) = FragmentNavigator.showFragment(NavigationDrawerFragment())

    fun closeDrawer() {
        // Goes back while the top fragment is the drawer or a switcher page, so a switcher opened
        // from the drawer closes too. It stops at the first other fragment.
        while (FragmentNavigator.currentFragment.let { it is NavigationDrawerFragment || it is SwitcherPageFragment }) FragmentNavigator.handleBackPressed()
    }

    override fun onResume() {
        super.onResume()
        // The list is copied and cleared before the actions run, so an action that queues another
        // leaves it for the next resume instead of changing the list mid-loop.
        FragmentNavigator.pendingActions.toList().also { FragmentNavigator.pendingActions.clear() }.forEach { it.run() }
    }

    override fun onDestroy() {
        subscriptions.clear()
        super.onDestroy()
    }
}
