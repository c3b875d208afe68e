// Stand-in for the deferred app link service (Facebook's AppLinkData fetch): answers once with the install link, else null.
package com.syrino.android.stubs

import com.facebook.applinks.AppLinkData

object LinkService {
    var installLink: AppLinkData? = null

    fun fetchDeferredAppLinkData(handler: AppLinkData.CompletionHandler) = handler.onDeferredAppLinkDataFetched(installLink.also { installLink = null })
}
