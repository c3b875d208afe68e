/*
 * Binding around a root view that also looks up the hashtag button frame by id once, when it is
 * constructed.
 */
package com.syrino.android.databinding

import android.view.View
import com.syrino.android.R

class ComponentComposerToolbarBinding(root: View) : RootViewBinding(root) {
    val hashtagButtonFrame: View = root.findViewById(R.id.hashtag_button_frame)

    companion object {
        @JvmStatic
        fun bind(view: View) = ComponentComposerToolbarBinding(view)
    }
}
