package com.syrino.android.features.content.posts.global.fragments

import com.syrino.android.R
import com.syrino.android.ui.fragments.MBFragment

/** Making a post from anywhere in the app. */
class GlobalCreationFragment : MBFragment(R.string.post_compose_title) {
    val viewModel = GlobalCreationFragmentModel()
}
