// coil-gif's ImageDecoderDecoder (animated images through ImageDecoder) with the members of the shrunken app
// build under their R8 names: a the source, b the options, c whether short GIF frame delays are raised, and
// a(ImageSource) the source as ImageDecoder reads it. Its decoding runs in app.promo.SwitchRunnable (27).
package coil.decode

import android.graphics.ImageDecoder
import coil.request.Options
import java.nio.ByteBuffer

class ImageDecoderDecoder(@JvmField val a: ImageSource, @JvmField val b: Options, @JvmField val c: Boolean = true) {
    fun a(source: ImageSource): ImageDecoder.Source = ImageDecoder.createSource(ByteBuffer.wrap(source.source().readByteArray()))
}
