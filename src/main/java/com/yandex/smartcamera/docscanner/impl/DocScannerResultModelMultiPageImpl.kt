package com.yandex.smartcamera.docscanner.impl

import android.os.Parcelable
import com.yandex.smartcamera.docscanner.base.multipage.DocScannerImageLoader
import com.yandex.smartcamera.docscanner.dewarper.base.ImageDewarperDewarpConfig
import com.yandex.smartcamera.docscanner.dewarper.base.ImageDewarperPoints
import com.yandex.smartcamera.docscanner.dewarper.base.ImageDewarperResultDTO
import com.yandex.smartcamera.docscanner.dewarper.base.ImageDewarperResultProvider
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize

/**
 * The multi-page result model. Only its saved-state types are here, written from their readers
 * (the view, the presenter and the per-page lookup in ModelCachePageValue); the model's own members
 * (cache, loggers, detection and dewarping) are in no file.
 */
class DocScannerResultModelMultiPageImpl {

    /**
     * One page's dewarp source: the image stored under [key] in the image cache, the document
     * corners and whether it is dewarped offline.
     */
    @Parcelize
    class ImageDewarperDewarpConfigDTO(
        @JvmField val key: String?,
        @JvmField val points: ImageDewarperPoints,
        @JvmField val offline: Boolean,
    ) : Parcelable {

        fun loadImageDewarpConfig(imageCache: DocScannerImageLoader) =
            ImageDewarperDewarpConfig(imageCache.load(key), points, offline)
    }

    /**
     * The per-page holders, one entry a page in the same order, and the current page (-1 with no
     * page). The result providers are not parcelled: before saving they are turned into
     * [resultProviderDescriptorHolder], from which the view restores them.
     */
    @Parcelize
    class ModelCacheHolder(
        var currentPage: Int = -1,
        @JvmField val resultImageCacheHolder: ArrayList<Map<String, ImageDewarperResultDTO>> = ArrayList(),
        @JvmField val dewarpConfigHolder: ArrayList<ImageDewarperDewarpConfigDTO?> = ArrayList(),
        var resultProviderDescriptorHolder: List<Parcelable?> = emptyList(),
    ) : Parcelable {

        @IgnoredOnParcel
        var resultProviderHolder: MutableList<ImageDewarperResultProvider?> = ArrayList()

        /** The current page's result images, or null while there is no such page. */
        @IgnoredOnParcel
        @JvmField
        val lazyResultCache = ModelCachePageValue(message = resultImageCacheHolder, cause = this)

        /** The current page's dewarp config, or null while there is no such page. */
        @IgnoredOnParcel
        @JvmField
        val lazyDewarpConfig = ModelCachePageValue(message = dewarpConfigHolder, cause = this)
    }
}
