/*
 * Video URL with a slot for its failure; handleError records the error, shows a toast, then hands
 * the source back.
 */
package com.syrino.android.data.models

import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.app.network.CommandError
import com.syrino.android.models.utils.ToastUtil

/** Where a video plays from; [error] once loading it failed. */
class VideoSource(val url: String) {
    var error: CommandError? = null

    companion object {
        @JvmStatic
        fun handleError(source: VideoSource, onResult: MNConsumer<Any?>, error: CommandError) {
            // Set first, so onResult receives a source whose error is already filled in.
            source.error = error
            ToastUtil.showError(error)
            onResult.accept(source)
        }
    }
}
