/*
 * Shows a message's link as the text of a plain TextView that the component creates itself. Clicks
 * on that view go to a ClickActionHandler made for this component.
 */
package com.syrino.android.features.chat.component.detail.message

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.ui.clicks.ClickActionHandler
import com.syrino.android.ui.components.todo.base.BaseComponent
import com.syrino.android.ui.components.todo.base.BaseComponentModel

class ChatLinkComponent(model: Model) : BaseComponent<ChatLinkComponent, ChatLinkComponent.Model>(model) {
    class Message(val link: String)

    /**
     * Wraps exactly one message; render reads only that message's link.
     */
    class Model(val message: Message) : BaseComponentModel()

    override fun onCreateView(parent: ViewGroup): View = TextView(parent.context).apply { setOnClickListener(ClickActionHandler(this@ChatLinkComponent, 2)) }

    override fun render(view: View) {
        (view as TextView).text = model.message.link
    }
}
