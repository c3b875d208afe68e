package com.syrino.android.features.settings.fragments

import com.syrino.android.R
import com.syrino.android.ui.fragments.MBFragment

class SettingsDeleteAccountFragment : MBFragment(R.string.delete_account_title)
