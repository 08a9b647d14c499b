package com.yandex.browser.utils

import com.yandex.browser.imagecaptioning.ui.ImageCaptioningBottomSheetController
import kotlin.jvm.internal.PropertyReference0Impl

/**
 * The bound read of the controller's showConfiguration that its configuration listener (once
 * DisplayInfo's kind 1) hands to the bottom sheet; each invoke() reads it afresh. Moved out of the merged
 * AudioBus$delegate$1 (its kind 8), whose other kinds belong elsewhere.
 */
class ImageCaptioningShowConfigurationReference(controller: ImageCaptioningBottomSheetController) :
    PropertyReference0Impl(
        controller, ImageCaptioningBottomSheetController::class.java, "showConfiguration",
        "getShowConfiguration()Lcom/yandex/browser/neurotools/bottomsheet/ui/container/NeurotoolsBottomSheetController\$ShowConfiguration;",
        0,
    ) {
    override fun get(): Any? = (boundReceiver as ImageCaptioningBottomSheetController).showConfiguration
}
