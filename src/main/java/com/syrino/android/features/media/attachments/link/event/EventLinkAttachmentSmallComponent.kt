/*
 * Small view of an event link attachment; it takes the same model as the default one but passes 28
 * to AttachmentComponent.
 */
package com.syrino.android.features.media.attachments.link.event

import com.syrino.android.features.media.attachments.AttachmentComponent

class EventLinkAttachmentSmallComponent(model: EventLinkAttachmentModel) :
    AttachmentComponent<EventLinkAttachmentSmallComponent, EventLinkAttachmentModel>(model, 28)
