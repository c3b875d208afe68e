package com.syrino.android.app.navigation.bottom

import androidx.fragment.app.Fragment

open class LegacyMainFragment : Fragment()
