package com.syrino.android.features.content.polls.components

import com.syrino.android.ui.components.todo.base.PlainComponent

/** A poll's choice. */
class PollChoiceComponent : PlainComponent()
