package com.syrino.android.ui.components

import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import app.ui.dispatch.ViewClickDispatcher
import com.syrino.android.app.callbacks.MNAction
import com.syrino.android.ui.components.todo.base.BaseComponent
import com.syrino.android.ui.components.todo.base.BaseComponentModel

class MenuItemComponent(model: Model) : BaseComponent<MenuItemComponent, MenuItemComponent.Model>(model) {
    class Model(val title: String, val rightItem: String, var onRightItemClick: MNAction? = null) : BaseComponentModel() {
        fun signalRightItemClickListener() = onRightItemClick?.run()
    }

    val menuItemModel get() = model

    override fun onCreateView(parent: ViewGroup): View = LinearLayout(parent.context).apply {
        addView(TextView(context).apply { text = model.title })
        addView(TextView(context).apply { text = model.rightItem; setOnClickListener(ViewClickDispatcher(this@MenuItemComponent, 19)) })
    }

    override fun render(view: View) = Unit
}
