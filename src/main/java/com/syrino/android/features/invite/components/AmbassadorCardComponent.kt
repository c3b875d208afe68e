/*
 * Draws an invite button that holds no model data, so render has nothing to update; clicks go
 * through ActionClickListener with this component.
 */
package com.syrino.android.features.invite.components

import android.view.View
import android.view.ViewGroup
import android.widget.Button
import app.search.ui.ActionClickListener
import com.syrino.android.R
import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.ui.components.todo.base.BaseComponent
import com.syrino.android.ui.components.todo.base.BaseComponentModel

/** A member card's invite button; [inviteCallback] hears the card when it is pressed. */
class AmbassadorCardComponent(var inviteCallback: MNConsumer<AmbassadorCardComponent>? = null) :
    BaseComponent<AmbassadorCardComponent, BaseComponentModel>(BaseComponentModel()) {
    /**
     * The label is set once, at creation, from invite_members.
     */
    override fun onCreateView(parent: ViewGroup): View =
        Button(parent.context).apply { setText(R.string.invite_members); setOnClickListener(ActionClickListener(this@AmbassadorCardComponent, 5)) }

    override fun render(view: View) = Unit
}
