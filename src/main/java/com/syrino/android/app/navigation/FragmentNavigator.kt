package com.syrino.android.app.navigation

import android.os.Bundle
import android.content.Intent
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import app.actions3.DeferredAction
import com.syrino.android.R
import com.syrino.android.app.callbacks.MNAction
import com.syrino.android.app.navigation.bottom.MainFragment
import com.syrino.android.contexts.MBApplication
import com.syrino.android.features.profile.screens.ProfileFragment
import com.syrino.android.presenters.utils.SubscriptionHandler
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Deferred
import com.syrino.android.ui.fragments.MBFragment

/** Shows the app's screens in the main activity's fragment container, with a back stack, and dialogs over them. */
object FragmentNavigator {
    private val fragmentManager get() = MBApplication.mainActivity.supportFragmentManager

    @JvmStatic
    fun showFragment(fragment: Fragment) {
        if (fragment is DialogFragment) return showDialog(fragment)
        (fragment as? MBFragment)?.parentTag = currentFragmentNonDialog?.tag
        fragmentManager.beginTransaction().setReorderingAllowed(true)
            .replace(R.id.fragment_container, fragment, fragment.javaClass.name)
            .addToBackStack(fragment.javaClass.name)
            .commit()
        fragmentManager.executePendingTransactions()
    }

    @JvmStatic
    fun showFragmentForResult(fragment: Fragment): Deferred<Bundle> = CompletableDeferred<Bundle>().also { result ->
        fragmentManager.setFragmentResultListener(RESULT, MBApplication.mainActivity) { _, bundle -> result.complete(bundle) }
        showFragment(fragment)
    }

    const val RESULT = "result"

    @JvmStatic
    fun showDialog(dialog: DialogFragment) {
        dialog.show(fragmentManager, dialog.javaClass.name)
        fragmentManager.executePendingTransactions()
    }

    /** Shows [fragment] as the only screen, with nothing to go back to; the screens popped on the way are not shown again. */
    fun showRoot(fragment: Fragment) {
        fragmentManager.fragments.filterIsInstance<DialogFragment>().forEach { it.dismissNow() }
        fragmentManager.popBackStack(null, androidx.fragment.app.FragmentManager.POP_BACK_STACK_INCLUSIVE)
        fragmentManager.beginTransaction().setReorderingAllowed(true).replace(R.id.fragment_container, fragment, fragment.javaClass.name).commit()
        fragmentManager.executePendingTransactions()
    }

    /** What is to run once the main activity is back in front. */
    val pendingActions = mutableListOf<MNAction>()

    private var returnIntent: Intent? = null

    /** Hands [intent] to the screen that going back shows next, through [MBFragment.onUpdateFragmentView]. */
    @JvmStatic
    fun setReturnIntent(intent: Intent) {
        returnIntent = intent
    }

    @JvmStatic
    fun handleBackPressed(): Boolean {
        val dialog = fragmentManager.fragments.lastOrNull { it is DialogFragment && it.isAdded } as DialogFragment?
        return when {
            dialog != null -> { dialog.dismissNow(); true }
            fragmentManager.backStackEntryCount > 0 -> fragmentManager.popBackStackImmediate().also {
                returnIntent?.let { intent -> (currentFragmentNonDialog as? MBFragment)?.let { DeferredAction(it, intent, 28).run() } }
                returnIntent = null
            }
            else -> false
        }
    }

    /** Goes back to the profile screen, or to the main screen when the profile is its tab's. */
    @JvmStatic
    fun popToProfileFragment() = fragmentManager.popBackStackImmediate(ProfileFragment::class.java.name, 0) ||
        fragmentManager.popBackStackImmediate(null, androidx.fragment.app.FragmentManager.POP_BACK_STACK_INCLUSIVE)

    /** Goes on with the back navigation that a screen's back handler held up. */
    @JvmStatic
    fun continueNavigation() = handleBackPressed()

    @JvmStatic
    fun isShowingFragment(type: Class<out Fragment>) = type.isInstance(currentFragment)

    @JvmStatic
    val currentFragment: Fragment? get() = fragmentManager.fragments.lastOrNull { it.isAdded && !it.isRemoving }

    @JvmStatic
    val currentFragmentNonDialog: Fragment? get() = fragmentManager.findFragmentById(R.id.fragment_container)

    @JvmStatic
    val subscriptionHandler: SubscriptionHandler
        get() = currentFragmentNonDialog as? SubscriptionHandler ?: MBApplication.mainActivity

    val mainFragment get() = fragmentManager.findFragmentByTag(MainFragment.TAG) as MainFragment?

    fun <T : Fragment> findFragment(type: Class<T>): T? =
        fragmentManager.fragments.lastOrNull { type.isInstance(it) && it.isAdded && !it.isRemoving }?.let(type::cast)
}
