package com.syrino.android.features.settings.fragments

import com.syrino.android.R
import com.syrino.android.data.json.finance.BundleThinData
import com.syrino.android.ui.fragments.MBFragment

/** Switches the member's plan of [bundle] to another of its plans. */
class SettingsPlanToggleFragment : MBFragment(R.string.plan_switch) {
    var bundle = BundleThinData()
}
