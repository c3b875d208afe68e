package com.syrino.android.features.course.screens

import android.view.View
import androidx.core.os.bundleOf
import com.syrino.android.R
import com.syrino.android.app.models.spaces.api.FlexSpace
import com.syrino.android.app.models.strings.MNString
import com.syrino.android.ui.components.text.TextComponent
import com.syrino.android.ui.components.text.TextModel
import com.syrino.android.ui.components.todo.base.BaseComponent
import com.syrino.android.ui.fragments.MBFragment

/** A course's table of contents, its parts one under the other; [isSeen] once the member has seen it. */
class TableOfContentsFragment : MBFragment(R.string.course_title) {
    val space get() = requireArguments().getSerializable(SPACE) as FlexSpace
    var isLoaded = false
    var isSeen = false
    var loadFailed = false
        private set

    fun addBodyComponent(component: BaseComponent<*, *>) = body.addView(component.createView(body))

    fun removeBodyComponent(component: BaseComponent<*, *>) = body.removeView(component.view)

    fun createBodyComponent() = TextComponent(TextModel(MNString.fromString(space.name)))

    fun buildErrorComponent() = TextComponent(TextModel(MNString.fromStringRes(R.string.course_load_failed)))

    fun setLoadFailed(failed: Boolean) {
        loadFailed = failed
    }

    fun showContent(show: Boolean) {
        body.visibility = if (show) View.VISIBLE else View.GONE
    }

    companion object {
        private const val SPACE = "space"

        fun create(space: FlexSpace) = TableOfContentsFragment().apply { arguments = bundleOf(SPACE to space) }
    }
}
