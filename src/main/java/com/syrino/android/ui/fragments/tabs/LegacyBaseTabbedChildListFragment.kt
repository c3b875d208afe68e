package com.syrino.android.ui.fragments.tabs

import com.syrino.android.ui.fragments.MBFragment

/** A tab's list of the [items] handed to it. */
open class LegacyBaseTabbedChildListFragment : MBFragment() {
    val items get() = getArgumentSafe("items", arrayListOf<String>())
}
