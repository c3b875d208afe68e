/*
 * Default-size view of an event link attachment, built on AttachmentComponent with the fixed value
 * 27.
 */
package com.syrino.android.features.media.attachments.link.event

import com.syrino.android.features.media.attachments.AttachmentComponent

class EventLinkAttachmentDefaultComponent(model: EventLinkAttachmentModel) :
    AttachmentComponent<EventLinkAttachmentDefaultComponent, EventLinkAttachmentModel>(model, 27)
