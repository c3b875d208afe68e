package com.syrino.android.ui.adapters

import android.widget.ArrayAdapter
import androidx.fragment.app.Fragment
import com.syrino.android.ui.fragments.tabs.LegacyBaseTabbedChildListFragment

/** One row of text for each of [source]'s items, in [fragment]'s context. */
class GenericListAdapter(fragment: Fragment, source: LegacyBaseTabbedChildListFragment) :
    ArrayAdapter<String>(fragment.requireContext(), android.R.layout.simple_list_item_1, source.items)
