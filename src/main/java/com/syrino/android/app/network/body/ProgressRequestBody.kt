/*
 * Wraps a RequestBody so its bytes pass through CountingSink on their way out, while type and
 * length come from the wrapped body. writeTo buffers the counting sink, lets the body write into
 * it, and flushes so the last bytes are counted too. While isThrottled is true, writes are counted
 * but not reported.
 */
package com.syrino.android.app.network.body

import app.ui.actions.DispatchAction
import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.app.managers.AppUtil
import okhttp3.RequestBody
import okio.Buffer
import okio.BufferedSink
import okio.ForwardingSink
import okio.Sink
import okio.buffer

/** An upload that tells [onProgress] the percentage of [body] sent, at most every 200 ms. */
class ProgressRequestBody(private val body: RequestBody, private val onProgress: MNConsumer<Int>) : RequestBody() {
    override fun contentType() = body.contentType()

    override fun contentLength() = body.contentLength()

    override fun writeTo(sink: BufferedSink) = CountingSink(sink).buffer().let { body.writeTo(it); it.flush() }

    inner class CountingSink(delegate: Sink) : ForwardingSink(delegate) {
        var isThrottled = false
        private var written = 0L

        override fun write(source: Buffer, byteCount: Long) {
            super.write(source, byteCount)
            written += byteCount
            if (!isThrottled) {
                isThrottled = true
                // The percentage is written * 100 / contentLength: 512 of 2048 bytes gives 25.
                onProgress.accept((written * 100 / contentLength()).toInt())
                AppUtil.runAfterDelay(200L, DispatchAction(this, 2))
            }
        }
    }
}
