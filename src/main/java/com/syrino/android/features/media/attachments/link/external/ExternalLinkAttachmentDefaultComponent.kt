/*
 * Default external link attachment view, rendered as a text component from a TextModel.
 */
package com.syrino.android.features.media.attachments.link.external

import com.syrino.android.ui.components.text.TextComponent
import com.syrino.android.ui.components.text.TextModel

class ExternalLinkAttachmentDefaultComponent(model: TextModel) : TextComponent(model)
