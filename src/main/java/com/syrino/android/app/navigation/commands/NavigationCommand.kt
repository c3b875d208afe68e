package com.syrino.android.app.navigation.commands

import androidx.fragment.app.Fragment
import com.syrino.android.app.navigation.FragmentNavigator

/** A request to show a screen, sent on the navigation bus and carried out by the main activity. */
abstract class NavigationCommand {
    abstract fun createFragment(): Fragment

    open fun navigate() = FragmentNavigator.showFragment(createFragment())
}
