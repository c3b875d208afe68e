package com.syrino.android.ui.screens

import com.syrino.android.ui.fragments.MBFragment

/** Holds a tab's place until its first screen shows. */
class PlaceholderFragment : MBFragment()
