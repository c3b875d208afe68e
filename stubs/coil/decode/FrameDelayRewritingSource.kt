// coil-gif's FrameDelayRewritingSource (internal to coil-gif, so out of the app's reach): a GIF whose frames
// ask for a delay under 2/100 s gets the default 10/100 s, as browsers play them.
package coil.decode

import okio.Buffer
import okio.BufferedSource
import okio.ForwardingSource

class FrameDelayRewritingSource(delegate: BufferedSource) : ForwardingSource(Buffer()) {
    init {
        val gif = (this.delegate as Buffer)
        val bytes = delegate.readByteArray()
        var i = 0
        // each frame's graphic control extension: 21 F9 04, packed fields, then the delay (little-endian)
        while (i + 6 <= bytes.size) {
            if (bytes[i] == 0x21.toByte() && bytes[i + 1] == 0xF9.toByte() && bytes[i + 2] == 4.toByte() &&
                (bytes[i + 4].toInt() and 0xFF) + (bytes[i + 5].toInt() and 0xFF shl 8) < 2) {
                bytes[i + 4] = 10
                bytes[i + 5] = 0
            }
            i++
        }
        gif.write(bytes)
    }
}
