/*
 * An MBFragment made with the no-argument constructor, adding nothing.
 */
package com.syrino.android.features.peopleexplorer.views.fragments

import com.syrino.android.ui.fragments.MBFragment

class PeopleExplorerListFragment : MBFragment()
