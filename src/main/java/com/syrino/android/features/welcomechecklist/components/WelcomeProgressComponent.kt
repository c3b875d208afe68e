/*
 * A text component with no behaviour beyond TextComponent's own.
 */
package com.syrino.android.features.welcomechecklist.components

import com.syrino.android.ui.components.text.TextComponent
import com.syrino.android.ui.components.text.TextModel

class WelcomeProgressComponent(model: TextModel) : TextComponent(model)
