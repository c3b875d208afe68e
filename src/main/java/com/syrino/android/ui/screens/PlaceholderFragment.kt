/*
 * An empty screen: an MBFragment subclass that adds nothing of its own.
 */
package com.syrino.android.ui.screens

import com.syrino.android.ui.fragments.MBFragment

class PlaceholderFragment : MBFragment()
