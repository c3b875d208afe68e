package com.syrino.android.features.media.attachments.link.collection

import com.syrino.android.features.media.attachments.link.EmbeddedLinkAttachment

/** A link to a collection of a space. */
class CollectionAttachment(val collectionId: Long, url: String?) : EmbeddedLinkAttachment(url)
