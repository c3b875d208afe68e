/*
 * Fetches images ahead of use by enqueueing requests on one Coil ImageLoader, built from the
 * application context on first use.
 */
package com.syrino.android.app.utils

import coil.ImageLoader
import coil.request.ImageRequest
import com.syrino.android.contexts.MBApplication

object RemoteAsset {
    private val loader by lazy { ImageLoader(MBApplication.context) }

    @JvmStatic
    fun preloadImage(url: String) {
        loader.enqueue(ImageRequest.Builder(MBApplication.context).data(url).build())
    }
}
