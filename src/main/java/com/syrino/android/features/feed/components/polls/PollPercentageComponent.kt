/*
 * A plain component that adds nothing to PlainComponent.
 */
package com.syrino.android.features.feed.components.polls

import com.syrino.android.ui.components.todo.base.PlainComponent

class PollPercentageComponent : PlainComponent()
