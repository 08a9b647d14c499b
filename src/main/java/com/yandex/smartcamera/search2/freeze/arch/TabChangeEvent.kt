package com.yandex.smartcamera.search2.freeze.arch

import com.yandex.smartcam.imageutils.ImageSource
import com.yandex.smartcamera.search2.Tab
import com.yandex.smartcamera.search2.data.Box

/**
 * A switch between result tabs, as FreezeFeature.toTabChangeEvent builds it and
 * SearchV2Analytics.toEventParams logs it.
 */
class TabChangeEvent(
    val image: ImageSource,
    val from: Tab?,
    val to: Tab,
    val cbirId: String?,
    val isCropEnabled: Boolean,
    val currentBbox: Box?,
    val region: String?,
    val query: String?,
    val searchId: String?,
)
