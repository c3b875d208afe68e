package com.syrino.android.features.feed.components

import android.view.ViewGroup
import app.ui.dispatch.ViewClickDispatcher
import com.syrino.android.extensions.visible
import com.syrino.android.ui.components.todo.base.PlainComponent

/** A course's progress; a tap opens or closes the accordion of its lessons, the card's content. */
class CourseProgressCardComponent : PlainComponent() {
    var isAccordionOpen = false
        private set

    override fun onCreateView(parent: ViewGroup) = super.onCreateView(parent).apply { setOnClickListener(ViewClickDispatcher(this@CourseProgressCardComponent, 12)) }

    fun openAccordion(animate: Boolean) = setAccordion(true)

    fun closeAccordion(animate: Boolean) = setAccordion(false)

    private fun setAccordion(open: Boolean) {
        isAccordionOpen = open
        (rootView as ViewGroup).getChildAt(0)?.visible(open)
    }
}
