/*
 * An embedded link attachment that also carries the id of a collection.
 */
package com.syrino.android.features.media.attachments.link.collection

import com.syrino.android.features.media.attachments.link.EmbeddedLinkAttachment

class CollectionAttachment(val collectionId: Long, url: String?) : EmbeddedLinkAttachment(url)
