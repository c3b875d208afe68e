package com.syrino.android.app.navigation.bottom.containers

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import com.syrino.android.R

/** A tab of the main screen that holds its own stack of screens. */
open class MainContainerFragment : Fragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) =
        FrameLayout(requireContext()).apply { id = R.id.tab_container }

    fun isAtRoot() = childFragmentManager.backStackEntryCount == 0

    fun showFragment(fragment: Fragment) {
        childFragmentManager.beginTransaction().replace(R.id.tab_container, fragment).addToBackStack(null).commit()
        childFragmentManager.executePendingTransactions()
    }
}
