package com.syrino.android.features.feed.screens

import com.syrino.android.R
import com.syrino.android.ui.fragments.MBFragment

class MemberFeedFragment : MBFragment(R.string.member_feed_title) {
    companion object {
        fun create() = MemberFeedFragment()
    }
}
