/*
 * Turns GIF search results into the list of their urls for the consumer. On error it shows an
 * error toast and passes an empty list, so the consumer gets a list either way. Both paths go
 * through MNCallback.safeInvoke with a consumer that may be null.
 */
package com.syrino.android.features.content.gifs.data

import com.syrino.android.app.callbacks.MNCallback
import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.app.network.CommandError
import com.syrino.android.data.json.gif.TenorGifData
import com.syrino.android.models.utils.ToastUtil

/** GIF search: [consumer] gets the addresses of the GIFs found. */
object Gifs {
    fun handleGifData(consumer: MNConsumer<Any?>?, data: TenorGifData) = MNCallback.safeInvoke(consumer, data.results.map { it.url })

    fun handleGifError(consumer: MNConsumer<Any?>?, error: CommandError) {
        ToastUtil.showError(error)
        MNCallback.safeInvoke(consumer, emptyList<String>())
    }
}
