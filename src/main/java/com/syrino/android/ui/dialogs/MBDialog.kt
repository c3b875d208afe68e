package com.syrino.android.ui.dialogs

import androidx.fragment.app.DialogFragment
import com.syrino.android.app.navigation.FragmentNavigator

/** Base of the app's dialogs, shown over the main activity by [FragmentNavigator]. */
open class MBDialog : DialogFragment() {
    /** Whether a plain dismiss request may close this dialog; a forced one always does. */
    var dismissEnabled = true
        private set

    fun enableDismiss(enabled: Boolean) {
        dismissEnabled = enabled
    }

    fun show() = FragmentNavigator.showDialog(this)

    @Suppress("UNCHECKED_CAST", "DEPRECATION")
    fun <T> getArgumentSafe(key: String, default: T): T = arguments?.get(key) as T? ?: default

    fun popToFragment(tag: String?) {
        val screens = parentFragmentManager
        dismissNow()
        screens.popBackStackImmediate(tag, 0)
    }
}
