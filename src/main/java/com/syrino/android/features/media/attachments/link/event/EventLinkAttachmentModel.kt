/*
 * Attachment model for an event link: a title plus any EmbeddedLinkAttachment, taken by both the
 * default and the small event link components.
 */
package com.syrino.android.features.media.attachments.link.event

import com.syrino.android.features.media.attachments.AttachmentModel
import com.syrino.android.features.media.attachments.link.EmbeddedLinkAttachment

class EventLinkAttachmentModel(title: String, val eventLinkAttachment: EmbeddedLinkAttachment) : AttachmentModel(title)
