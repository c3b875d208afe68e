package com.syrino.android.features.onboarding.internal.component

import com.syrino.android.ui.components.todo.base.PlainComponent

/** The step that cancels joining a bundle. */
class CancelProgressComponent : PlainComponent()
