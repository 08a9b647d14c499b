package com.yandex.browser.speech.alice.cloud

import com.yandex.browser.speech.alice.cloud.second.AliceCloudSecondViewController

/**
 * Records the cloud's first frame. Moved, body unchanged, out of
 * com.google.mlkit.common.sdkinternal.zzbApp (kind 26).
 */
internal class `AliceCloudVisibilityControllerCommonDelegate$FirstFrameRunnable`(
    private val controller: AliceCloudSecondViewController,
) : Runnable {
    override fun run() {
        controller.commonDelegate.aliceCloudHistogramReporter.recordFirstFrame()
    }
}
