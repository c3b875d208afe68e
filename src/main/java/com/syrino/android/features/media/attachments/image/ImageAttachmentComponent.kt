/*
 * Image attachment component that adds nothing to TextComponent and renders a TextModel.
 */
package com.syrino.android.features.media.attachments.image

import com.syrino.android.ui.components.text.TextComponent
import com.syrino.android.ui.components.text.TextModel

class ImageAttachmentComponent(model: TextModel) : TextComponent(model)
