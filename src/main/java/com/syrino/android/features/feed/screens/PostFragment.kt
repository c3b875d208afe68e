package com.syrino.android.features.feed.screens

import androidx.annotation.StringRes
import com.syrino.android.R
import com.syrino.android.ui.fragments.MBFragment

class PostFragment : MBFragment(R.string.post_compose_title) {
    /** Set once the member chose to leave the post, so leaving asks no more. */
    var dismissed = false

    fun resolveString(@StringRes res: Int) = getString(res)
}
