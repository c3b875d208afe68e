package com.syrino.android.ui.screens

import androidx.fragment.app.Fragment

/** A screen that shows nothing. */
class BlankFragment : Fragment()
