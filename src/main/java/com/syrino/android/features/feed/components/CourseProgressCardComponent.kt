package com.syrino.android.features.feed.components

import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import app.ui.dispatch.ViewClickDispatcher
import com.syrino.android.extensions.visible
import com.syrino.android.ui.components.todo.base.BaseComponent
import com.syrino.android.ui.components.todo.base.BaseComponentModel

class CourseProgressCardComponent(model: Model) : BaseComponent<CourseProgressCardComponent, CourseProgressCardComponent.Model>(model) {
    class Model(val title: String, val lessons: List<String>) : BaseComponentModel()

    var isAccordionOpen = false
        private set
    private lateinit var lessons: TextView

    override fun onCreateView(parent: ViewGroup): View = LinearLayout(parent.context).apply {
        orientation = LinearLayout.VERTICAL
        addView(TextView(context).apply { text = model.title; setOnClickListener(ViewClickDispatcher(this@CourseProgressCardComponent, 12)) })
        lessons = TextView(context).apply { text = model.lessons.joinToString("\n") }.also(::addView)
    }

    override fun render(view: View) = lessons.visible(isAccordionOpen)

    fun openAccordion(animate: Boolean) = setAccordion(true)

    fun closeAccordion(animate: Boolean) = setAccordion(false)

    private fun setAccordion(open: Boolean) {
        isAccordionOpen = open
        rerenderView()
    }
}
