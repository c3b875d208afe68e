package com.syrino.android.features.content.posts

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import com.syrino.android.R
import com.syrino.android.data.json.PostData
import com.syrino.android.ui.fragments.MBFragment

class PostFragment : MBFragment(R.string.post_title) {
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        addText((requireArguments().getSerializable(POST) as PostData).title)
    }

    companion object {
        private const val POST = "post"

        fun create(post: PostData) = PostFragment().apply { arguments = bundleOf(POST to post) }
    }
}
