package com.syrino.android.features.hashtags.fragments

import com.syrino.android.ui.fragments.MBFragment

class HashtabFragment : MBFragment()
