package com.yandex.div.core.images

import android.graphics.Bitmap
import android.net.Uri

/** A loaded image: the bitmap, its encoded bytes where kept, its url and where it came from. */
open class CachedBitmap @JvmOverloads constructor(
    open val bitmap: Bitmap?,
    val bytes: ByteArray?,
    val imageUrl: Uri?,
    val from: BitmapSource = BitmapSource.NETWORK,
)

/** A loaded image kept as its encoded bytes only, e.g. an svg or a gif. */
class CachedByteArray(bytes: ByteArray, imageUrl: Uri) : CachedBitmap(null, bytes, imageUrl, BitmapSource.NETWORK) {
    override val bitmap: Bitmap get() = throw IllegalStateException("Only the bytes of $imageUrl are held")
}
