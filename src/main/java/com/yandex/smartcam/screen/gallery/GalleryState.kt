package com.yandex.smartcam.screen.gallery

import com.yandex.smartcamera.screen.common.gallery.GalleryImage

/**
 * Snapshot of the gallery button: support, visibility and optional preview image.
 */
data class GalleryState(
    val isSupported: Boolean,
    val visible: Boolean,
    val image: GalleryImage?,
)
