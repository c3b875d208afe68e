package com.syrino.android.app.navigation.bottom

import androidx.fragment.app.Fragment

/** The main screen of the older navigation. */
open class LegacyMainFragment : Fragment()
