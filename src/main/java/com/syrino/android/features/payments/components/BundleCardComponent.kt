/*
 * A bundle card, adding nothing to the plain component.
 */
package com.syrino.android.features.payments.components

import com.syrino.android.ui.components.todo.base.PlainComponent

class BundleCardComponent : PlainComponent()
