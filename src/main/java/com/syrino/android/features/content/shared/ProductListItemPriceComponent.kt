/*
 * A price component for product rows, adding nothing to PlainComponent.
 */
package com.syrino.android.features.content.shared

import com.syrino.android.ui.components.todo.base.PlainComponent

class ProductListItemPriceComponent : PlainComponent()
