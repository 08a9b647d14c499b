package ru.yandex.mt.image_recognizer

import ru.yandex.mt.core.Factory
import ru.yandex.mt.network.NetworkRequestFactory
import ru.yandex.mt.translate.offline.ImageRecognitionColorizerNewImpl
import ru.yandex.video.offline.ExoDownloaderFactory

/**
 * What the DI hands to [YandexImageRecognizer], in the creators' argument order. The online
 * parameters and the RGB image factory keep the creators' types (read by the recognizer by cast).
 */
class ImageRecognizerBuilder(
    @JvmField val sendColorImageToOcr: Boolean,
    @JvmField val onlineParams: Any?,
    @JvmField val logger: ExoDownloaderFactory,
    @JvmField val rgbImageFactory: Any?,
    @JvmField val parserFactory: Factory<*>?,
    @JvmField val networkRequestFactory: NetworkRequestFactory?,
    @JvmField val offlineProvider: ImageRecognitionColorizerNewImpl,
    @JvmField val imageRecognitionColorizer: ImageRecognitionColorizerNewImpl?,
)
