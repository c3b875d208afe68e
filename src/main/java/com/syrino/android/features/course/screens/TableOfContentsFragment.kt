package com.syrino.android.features.course.screens

import com.syrino.android.R
import com.syrino.android.app.models.strings.MNString
import com.syrino.android.ui.components.text.TextComponent
import com.syrino.android.ui.components.text.TextModel
import com.syrino.android.ui.components.todo.base.BaseComponent
import com.syrino.android.ui.fragments.MBFragment

/** A course's table of contents, its parts one under the other. */
class TableOfContentsFragment : MBFragment(R.string.course_title) {
    var loadFailed = false
        private set

    fun addBodyComponent(component: BaseComponent<*, *>) = body.addView(component.createView(body))

    fun removeBodyComponent(component: BaseComponent<*, *>) = body.removeView(component.view)

    fun buildErrorComponent() = TextComponent(TextModel(MNString.fromStringRes(R.string.course_load_failed)))

    fun setLoadFailed(failed: Boolean) {
        loadFailed = failed
    }
}
