/*
 * Adds nothing to PlainComponent; its view is an empty frame.
 */
package com.syrino.android.ui.components.subcomponent.title

import com.syrino.android.ui.components.todo.base.PlainComponent

class ButtonGutterItem : PlainComponent()
