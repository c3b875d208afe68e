package com.syrino.android.features.feed.screens

import androidx.annotation.StringRes
import com.syrino.android.R
import com.syrino.android.ui.fragments.MBFragment

class PostFragment : MBFragment(R.string.post_compose_title) {
    fun resolveString(@StringRes res: Int) = getString(res)
}
