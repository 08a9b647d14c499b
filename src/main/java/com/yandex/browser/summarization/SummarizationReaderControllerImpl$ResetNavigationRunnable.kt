package com.yandex.browser.summarization

/**
 * The reader tab's reset callback of [SummarizationReaderControllerImpl].
 * Moved out of MainRootRunnable (kind 26).
 */
class `SummarizationReaderControllerImpl$ResetNavigationRunnable`(private val target: SummarizationReaderControllerImpl) : Runnable {
    override fun run() {
        val impl = target as SummarizationReaderControllerImpl
        val helper = impl.featureHelper
        // Navigation is reset only when this feature-helper flag is on.
        if (helper.isOmniBoxRedesign2024shouldTuneAliceLifecycle) {
            impl.onResetNavigation()
            return
        }
        return
    }
}
