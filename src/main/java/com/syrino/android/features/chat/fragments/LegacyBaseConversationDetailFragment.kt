package com.syrino.android.features.chat.fragments

/** The older conversation screen: its badge always loads the messages again. */
class LegacyBaseConversationDetailFragment : BaseConversationDetailFragment() {
    override val badgeClickId = 16
}
