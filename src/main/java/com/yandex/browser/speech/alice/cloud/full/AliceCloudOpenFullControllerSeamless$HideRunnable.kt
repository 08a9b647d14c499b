package com.yandex.browser.speech.alice.cloud.full

import com.yandex.browser.speech.alice.cloud.second.AliceCloudSecondViewController

/**
 * Hides the second view of [AliceCloudOpenFullControllerSeamless].
 * Moved out of MainRootRunnable (kind 21).
 */
class `AliceCloudOpenFullControllerSeamless$HideRunnable`(private val target: AliceCloudOpenFullControllerSeamless) : Runnable {
    override fun run() {
        ((target as AliceCloudOpenFullControllerSeamless)
            .visibilityController.get() as AliceCloudSecondViewController).hide(true)
        return
    }
}
