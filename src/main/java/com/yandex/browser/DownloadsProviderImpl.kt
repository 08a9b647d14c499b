package com.yandex.browser

/**
 * Kind 13 of [`Yatagan$YazekaAppMainApplicationComponent$ProviderImpl`], which resolves through
 * the downloads activity component, moved here unchanged so that the shared provider does not
 * depend on that component: [mIndex] tells which of its bindings get() resolves.
 */
class DownloadsProviderImpl(
    mDelegate: Any,
    mIndex: Int,
    classId: Int,
) : `Yatagan$YazekaAppMainApplicationComponent$ProviderImpl`(mDelegate, mIndex, classId) {
    override fun get(): Any =
        when (classId) {
            13 -> (mDelegate as `Yatagan$YazekaAppMainApplicationComponent$DownloadsActivityComponentImpl`).let { component ->
                when (mIndex) {
                    0 -> component.cacheDownloadsViewProvider()
                    1 -> arrayListOf<Any>()
                    2 -> arrayListOf<Any>()
                    3 -> arrayListOf(
                        component.cacheActivityCallbackDispatcher(),
                    )
                    4 -> arrayListOf<Any>()
                    5 -> arrayListOf<Any>()
                    6 -> arrayListOf(
                        component.cacheActivityCallbackDispatcher(),
                    )
                    else -> throw AssertionError()
                }
            }
            else -> super.get()
        }!!
}
