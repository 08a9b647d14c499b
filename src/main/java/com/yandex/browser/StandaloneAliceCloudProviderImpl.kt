package com.yandex.browser

import com.yandex.alice.lottie.AliceDivLottieLogger
import com.yandex.browser.speech.alice.directive.ExecuteJsCommandDirectiveHandler

/**
 * Kind 24 of [`Yatagan$YazekaAppMainApplicationComponent$ProviderImpl`], which resolves through
 * the standalone Alice cloud component, moved here unchanged so that the shared provider does not
 * depend on that component: [mIndex] tells which of its bindings get() resolves.
 */
class StandaloneAliceCloudProviderImpl(
    mDelegate: Any,
    mIndex: Int,
    classId: Int,
) : `Yatagan$YazekaAppMainApplicationComponent$ProviderImpl`(mDelegate, mIndex, classId) {
    override fun get(): Any =
        when (classId) {
            24 -> (mDelegate as `Yatagan$YazekaAppMainApplicationComponent$SearchAppStandaloneCloudSessionComponentImpl$StandaloneAliceCloudComponentImpl`).let { component ->
                val appComponent = component.mYazekaAppMainApplicationComponent
                when (mIndex) {
                    0 -> component.cacheAliceCloudSecondViewController()
                    1 -> component.cacheAliceCloudEngineComponentHolder()
                    // This is not memoized, so each call creates a new AliceDivLottieLogger around
                    // the shared report manager.
                    2 -> AliceDivLottieLogger(appComponent.cacheAliceInternalReportManager())
                    3 -> component.cacheAliceCloud2OpenFullController()
                    4 -> component.cacheStandaloneCloudMinimumContentController()
                    5 -> component.mExecuteJsCommandDirectiveHandlerInstance
                        ?: ExecuteJsCommandDirectiveHandler(
                            appComponent.cacheExecuteJsController(),
                            StandaloneAliceCloudProviderImpl(component, 1, 24)
                                as com.yandex.yatagan.Lazy<com.yandex.browser.speech.alice.cloud.AliceCloudEngineComponentHolder>,
                        ).also { component.mExecuteJsCommandDirectiveHandlerInstance = it }
                    else -> throw AssertionError()
                }
            }
            else -> super.get()
        }!!
}
