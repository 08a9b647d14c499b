package com.yandex.pay.core.network.tools

import android.content.Context
import android.graphics.drawable.Drawable
import coil.request.ImageRequest
import com.yandex.pay.core.design.coil.ImageLoaderProvider
import com.yandex.pay.core.utils.coroutines.DefaultCoroutineDispatchers

/**
 * Loads a drawable from a URL through the shared Coil loader; built by NetworkDrawableLoader_Factory
 * case 0 and used by BackendGetUserDetailsUseCase for the user's avatar.
 */
class NetworkDrawableLoader(
    private val context: Context,
    @JvmField val dispatchers: DefaultCoroutineDispatchers,
) {

    /** Null when the image can't be loaded. */
    suspend fun loadDrawable(url: String): Drawable? =
        ImageLoaderProvider.INSTANCE.getImageLoader(context)
            .execute(ImageRequest.Builder(context).data(url).build())
            .drawable
}
