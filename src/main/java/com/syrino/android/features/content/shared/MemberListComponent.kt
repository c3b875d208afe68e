/*
 * Lists member names in a vertical layout. It shows at most three names until expand is called,
 * and after that it shows all of them.
 */
package com.syrino.android.features.content.shared

import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import com.syrino.android.data.json.MemberData
import com.syrino.android.ui.components.todo.base.BaseComponent
import com.syrino.android.ui.components.todo.base.BaseComponentModel

class MemberListComponent(model: Model) : BaseComponent<MemberListComponent, MemberListComponent.Model>(model) {
    class Model(val members: List<MemberData>) : BaseComponentModel() {
        var isExpanded = false
    }

    override fun onCreateView(parent: ViewGroup): View = LinearLayout(parent.context).apply { orientation = LinearLayout.VERTICAL }

    override fun render(view: View) = with(view as LinearLayout) {
        // The layout is cleared first so each render rebuilds the rows instead of adding to the
        // previous ones.
        removeAllViews()
        // With five members, the collapsed list shows three rows; expanded, take(Int.MAX_VALUE)
        // keeps all five.
        model.members.take(if (model.isExpanded) Int.MAX_VALUE else 3).forEach { addView(TextView(context).apply { text = it.name }) }
    }

    fun expand() {
        model.isExpanded = true
        model.markDirty()
    }
}
