// coil-gif's header listener of ImageDecoderDecoder.decode (a class the compiler made), under its name in the
// shrunken app build: it keeps the ImageDecoder in [decoder] and decodes to software bitmaps, unsampled.
package coil.decode

import android.graphics.ImageDecoder
import kotlin.jvm.internal.Ref

class `ImageDecoderDecoder$decode$lambda$3$$inlined$decodeDrawable$1`(
    private val decoder: Ref.ObjectRef<ImageDecoder>,
    private val owner: ImageDecoderDecoder,
    private val isSampled: Ref.BooleanRef,
) : ImageDecoder.OnHeaderDecodedListener {
    override fun onHeaderDecoded(imageDecoder: ImageDecoder, info: ImageDecoder.ImageInfo, source: ImageDecoder.Source) {
        decoder.element = imageDecoder
        imageDecoder.allocator = ImageDecoder.ALLOCATOR_SOFTWARE
        isSampled.element = false
    }
}
