package com.syrino.android.features.settings.fragments

import com.syrino.android.R
import com.syrino.android.ui.fragments.MBFragment

/** Settings: delete the account. */
class SettingsDeleteAccountFragment : MBFragment(R.string.delete_account_title)
