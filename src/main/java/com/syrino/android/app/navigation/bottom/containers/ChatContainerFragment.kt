package com.syrino.android.app.navigation.bottom.containers

import com.syrino.android.R
import com.syrino.android.ui.fragments.MBFragment

/** The chat tab's screen. */
class ChatContainerFragment : MBFragment(R.string.main_tab_chat)
