package com.syrino.android.app.navigation.commands

import androidx.fragment.app.Fragment
import com.syrino.android.app.callbacks.MNAction
import com.syrino.android.app.navigation.FragmentNavigator

/** A request to show a screen, sent on the navigation bus and carried out by the main activity. */
abstract class NavigationCommand(private val callback: MNAction? = null) {
    abstract fun createFragment(): Fragment

    /** Whether carrying it out must wait for the UI thread (the loading dialog closes first). */
    open val requiresUiThread = false

    fun onExecution() = navigate()

    open fun navigate() {
        FragmentNavigator.showFragment(createFragment())
        callback?.run()
    }
}
