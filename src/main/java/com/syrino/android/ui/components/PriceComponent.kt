/*
 * A TextComponent that adds nothing to its parent's behaviour.
 */
package com.syrino.android.ui.components

import com.syrino.android.ui.components.text.TextComponent
import com.syrino.android.ui.components.text.TextModel

class PriceComponent(model: TextModel) : TextComponent(model)
