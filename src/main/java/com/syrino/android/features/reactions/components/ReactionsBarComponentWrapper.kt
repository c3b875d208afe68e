/*
 * A PlainComponent subclass that adds nothing to its base class.
 */
package com.syrino.android.features.reactions.components

import com.syrino.android.ui.components.todo.base.PlainComponent

class ReactionsBarComponentWrapper : PlainComponent()
