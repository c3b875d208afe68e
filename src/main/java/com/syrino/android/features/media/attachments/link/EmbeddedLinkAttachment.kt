/*
 * A link attachment whose read event goes to analytics with its URL, or with an empty string when
 * the URL is null.
 */
package com.syrino.android.features.media.attachments.link

import com.syrino.android.app.analytics.legacy.LegacyAnalytics

open class EmbeddedLinkAttachment(val url: String?) {
    fun sendReadEventForEmbeddedLink() = LegacyAnalytics.sendEvent("read embedded link", "read", "embedded_link", url.orEmpty())
}
