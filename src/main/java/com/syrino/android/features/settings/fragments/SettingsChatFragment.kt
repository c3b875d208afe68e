package com.syrino.android.features.settings.fragments

import com.syrino.android.R
import com.syrino.android.ui.fragments.MBFragment

class SettingsChatFragment : MBFragment(R.string.settings_chat_title)
