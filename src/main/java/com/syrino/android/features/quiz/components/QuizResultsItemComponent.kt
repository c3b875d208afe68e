/*
 * Adds to PlainComponent a shortcut to the context of the component's root view.
 */
package com.syrino.android.features.quiz.components

import com.syrino.android.ui.components.todo.base.PlainComponent

class QuizResultsItemComponent : PlainComponent() {
    val viewContext get() = rootView.context
}
