package com.syrino.android.features.live.views.fragments

import com.syrino.android.R
import com.syrino.android.ui.fragments.MBFragment

/** A live broadcast's settings. */
class LiveBroadcastSettingsFragment : MBFragment(R.string.live_settings_title)
