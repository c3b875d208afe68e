/*
 * Base of the main screen's tab containers. Its view is a bare FrameLayout, into which the first
 * view creation adds a placeholder and then the root from createRoot. Screens pushed with
 * showFragment replace the content inside this container's own back stack. Subclasses differ only
 * in their root, and the default root is a feed titled with the home tab string.
 */
package com.syrino.android.app.navigation.bottom.containers

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import app.actions4.NavigationLambda
import app.dispatch3.ActionDispatcher
import com.syrino.android.R
import com.syrino.android.features.feed.screens.BaseSpaceFeedFragment
import com.syrino.android.ui.screens.PlaceholderFragment

/** A tab of the main screen that holds its own stack of screens; the home tab shows the current network's feed. */
open class MainContainerFragment : Fragment() {
    open fun createRoot(): Fragment = BaseSpaceFeedFragment(R.string.main_tab_home).apply {
        titleComponent.model.setPrimaryRightTextButton(R.string.drawer_title) { NavigationLambda(4)() }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) =
        FrameLayout(requireContext()).apply { id = R.id.tab_container }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Children restored after recreation are kept, since adding again would stack a second
        // placeholder and root.
        if (childFragmentManager.fragments.isNotEmpty()) return
        val placeholder = PlaceholderFragment()
        ActionDispatcher(this, placeholder, 13)()
        // The placeholder is added first, so the root sits above it in the same container.
        childFragmentManager.beginTransaction().add(R.id.tab_container, placeholder).add(R.id.tab_container, createRoot()).commit()
    }

    /**
     * Only showFragment adds back stack entries, so this stays true until a screen has been
     * pushed.
     */
    fun isAtRoot() = childFragmentManager.backStackEntryCount == 0

    fun showFragment(fragment: Fragment) {
        // Running the transaction now lets callers see the new screen as soon as this returns.
        childFragmentManager.beginTransaction().replace(R.id.tab_container, fragment).addToBackStack(null).commit()
        childFragmentManager.executePendingTransactions()
    }
}
