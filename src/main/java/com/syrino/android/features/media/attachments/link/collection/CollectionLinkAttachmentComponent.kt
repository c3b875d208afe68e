/*
 * Renders a CollectionLinkAttachmentModel through AttachmentComponent, which gets the fixed value
 * 23 alongside the model.
 */
package com.syrino.android.features.media.attachments.link.collection

import com.syrino.android.features.media.attachments.AttachmentComponent

class CollectionLinkAttachmentComponent(model: CollectionLinkAttachmentModel) :
    AttachmentComponent<CollectionLinkAttachmentComponent, CollectionLinkAttachmentModel>(model, 23)
