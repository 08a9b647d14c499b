package com.yandex.browser

import com.yandex.browser.speech.alice.cloud.SearchAppAliceCloudLogger
import com.yandex.browser.speech.alice.cloud.SearchAppStandaloneAliceCloudUriHandler

/**
 * Kind 23 of [`Yatagan$YazekaAppMainApplicationComponent$ProviderImpl`], which resolves through
 * the standalone Alice cloud session component, moved here unchanged so that the shared provider
 * does not depend on that component: [mIndex] tells which of its bindings get() resolves.
 */
class StandaloneCloudSessionProviderImpl(
    mDelegate: Any,
    mIndex: Int,
    classId: Int,
) : `Yatagan$YazekaAppMainApplicationComponent$ProviderImpl`(mDelegate, mIndex, classId) {
    override fun get(): Any =
        when (classId) {
            23 -> (mDelegate as `Yatagan$YazekaAppMainApplicationComponent$SearchAppStandaloneCloudSessionComponentImpl`).let { component ->
                val appComponent = component.mYazekaAppMainApplicationComponent
                when (mIndex) {
                    0 -> component.mSearchAppStandaloneAliceCloudUriHandlerInstance
                        ?: SearchAppStandaloneAliceCloudUriHandler(
                            `Yatagan$YazekaAppMainApplicationComponent$ProviderImpl`(appComponent, 90, 0),
                        ).also { component.mSearchAppStandaloneAliceCloudUriHandlerInstance = it }
                    1 -> {
                        // A new factory is made on every call. Both component fields are set
                        // before it is returned, so a caller never sees it half-initialised.
                        `Yatagan$YazekaAppMainApplicationComponent$YazekaBrowserMainActivityComponentImpl$LibBroAliceCloudComponentImpl$ComponentFactoryImpl`(1).also {
                            it.fYazekaBrowserMainActivityComponent = component
                            it.fYazekaAppMainApplicationComponent = appComponent
                        }
                    }
                    // Each call gets a new SearchAppAliceCloudLogger.
                    2 -> SearchAppAliceCloudLogger()
                    else -> throw AssertionError()
                }
            }
            else -> super.get()
        }!!
}
