package com.syrino.android.features.settings.fragments

import com.syrino.android.R
import com.syrino.android.data.json.finance.BundleThinData
import com.syrino.android.ui.fragments.MBFragment

/** A bundle the member can buy a plan of. */
class SettingsPlanFragment : MBFragment(R.string.plan_title) {
    var bundle: BundleThinData? = null
}
