package com.yandex.browser

import com.yandex.browser.configuration.LocaleOverrideBeforeConfigurationChange

/**
 * Kind 2 of [`Yatagan$YazekaAppMainApplicationComponent$ProviderImpl`], which resolves through the
 * add/edit bookmark activity component, moved here unchanged so that the shared provider does not
 * depend on that component: [mIndex] tells which of its bindings get() resolves.
 */
class AddEditBookmarkProviderImpl(
    mDelegate: Any,
    mIndex: Int,
    classId: Int,
) : `Yatagan$YazekaAppMainApplicationComponent$ProviderImpl`(mDelegate, mIndex, classId) {
    override fun get(): Any =
        when (classId) {
            2 -> (mDelegate as `Yatagan$YazekaAppMainApplicationComponent$AddEditBookmarkActivityComponentImpl`).let { component ->
                when (mIndex) {
                    // Each call returns a new empty list, so two callers never share one mutable
                    // list.
                    0 -> arrayListOf<Any>()
                    // The LocaleOverrideBeforeConfigurationChange is created on the first call
                    // only and stored on the component. Later calls, including index 1 of class
                    // 16, reuse the stored instance for that component.
                    1 -> arrayListOf(
                        component.cacheActivityCallbackDispatcher(),
                        component.mLocaleOverrideBeforeConfigurationChangeInstance
                            ?: LocaleOverrideBeforeConfigurationChange(component.cacheActivityCallbackDispatcher())
                                .also { component.mLocaleOverrideBeforeConfigurationChangeInstance = it },
                    )
                    2 -> arrayListOf<Any>()
                    3 -> arrayListOf<Any>()
                    4 -> arrayListOf(
                        component.cacheActivityCallbackDispatcher(),
                        component.cacheBookmarksDataController(),
                    )
                    5 -> arrayListOf<Any>()
                    else -> throw AssertionError()
                }
            }
            else -> super.get()
        }!!
}
