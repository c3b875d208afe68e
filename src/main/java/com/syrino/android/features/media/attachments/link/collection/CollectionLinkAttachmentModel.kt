/*
 * Attachment model pairing a title with the CollectionAttachment that the collection link
 * component takes.
 */
package com.syrino.android.features.media.attachments.link.collection

import com.syrino.android.features.media.attachments.AttachmentModel

class CollectionLinkAttachmentModel(title: String, val collectionAttachment: CollectionAttachment) : AttachmentModel(title)
