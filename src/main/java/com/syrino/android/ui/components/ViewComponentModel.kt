/*
 * Gives the plain component model a second name; both are one type.
 */
package com.syrino.android.ui.components

import com.syrino.android.ui.components.todo.base.BaseComponentModel

typealias ViewComponentModel = BaseComponentModel
