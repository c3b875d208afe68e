/*
 * Lets code use the CheckboxGroup spelling for CheckBoxGroup.
 */
package com.syrino.android.ui.components

typealias CheckboxGroup = CheckBoxGroup
