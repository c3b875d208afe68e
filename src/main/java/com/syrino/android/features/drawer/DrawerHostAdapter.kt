/*
 * Keeps one drawer fragment, built on the first read of the Lazy's value and reused after that.
 */
package com.syrino.android.features.drawer

import com.syrino.android.features.drawer.pages.NavigationDrawerFragment

/** Hosts the drawer's pages. */
class DrawerHostAdapter {
    /**
     * A Lazy object rather than a delegate, so callers read .value to get the fragment.
     */
    val navigationDrawerFragment = lazy { NavigationDrawerFragment() }
}
