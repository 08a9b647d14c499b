package com.yandex.iot.media.control.glagol

import android.content.Context
import android.graphics.drawable.BitmapDrawable
import androidx.palette.graphics.Palette
import coil.imageLoader
import coil.request.ImageRequest
import com.yandex.browser.iot.IotSdkCoroutineDispatchers
import com.yandex.iot.media.control.core.PlayerColors
import kotlinx.coroutines.withContext

/**
 * Loads the cover at this URL and takes its dominant colour as the player's background; null when
 * the cover can't be loaded or yields no colour.
 */
suspend fun String.getPlayerColors(context: Context, dispatchers: IotSdkCoroutineDispatchers): PlayerColors? {
    val request = ImageRequest.Builder(context).data(this).allowHardware(false).build()
    val bitmap = (context.imageLoader.execute(request).drawable as? BitmapDrawable)?.bitmap ?: return null
    return withContext(dispatchers.default) {
        Palette.from(bitmap).generate().dominantSwatch?.let { PlayerColors(it.rgb) }
    }
}
