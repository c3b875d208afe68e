package com.syrino.android.features.content.composer.component

import com.syrino.android.ui.components.todo.base.PlainComponent

/** The post composer. */
class ComposerComponent : PlainComponent()
