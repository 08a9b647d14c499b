package com.yandex.suggest.div.images

import android.content.Context
import com.yandex.browser.`Yatagan$YazekaAppMainApplicationComponent`
import com.yandex.div.core.images.DivImageLoader
import javax.inject.Provider
import kotlin.getApplicationComponent

/**
 * Gives the suggest's div cards their image loader: one loader, made on first use, over the
 * application's image manager.
 */
class SsdkDivImageLoaderProvider(val context: Context) : Provider<DivImageLoader> {

    private val loader: DivImageLoader by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        DefaultDivImageLoader(Provider<Any> {
            (getApplicationComponent() as `Yatagan$YazekaAppMainApplicationComponent`).cacheImageManager()
        })
    }

    override fun get(): DivImageLoader = loader
}
