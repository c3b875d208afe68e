package com.syrino.android.features.feed.components.polls

import android.view.ViewGroup
import com.syrino.android.ui.components.todo.base.PlainComponent

class PollComposite(val pollComponent: PollComponent) : PlainComponent() {
    override fun onCreateView(parent: ViewGroup) = pollComponent.createView(parent)
}
