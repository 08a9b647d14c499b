package com.yandex.browser

/**
 * Kind 28 of [`Yatagan$YazekaAppMainApplicationComponent$ProviderImpl`], which resolves through
 * the standalone tab's full tab component, moved here unchanged so that the shared provider does
 * not depend on that component: [mIndex] tells which of its bindings get() resolves.
 */
class FullDaggerStandaloneTabProviderImpl(
    mDelegate: Any,
    mIndex: Int,
    classId: Int,
) : `Yatagan$YazekaAppMainApplicationComponent$ProviderImpl`(mDelegate, mIndex, classId) {
    override fun get(): Any =
        when (classId) {
            28 -> (mDelegate as `Yatagan$YazekaAppMainApplicationComponent$StandaloneTabActivityComponentImpl$FullDaggerStandaloneTabComponentImpl`).`switch$$access`(mIndex)
            else -> super.get()
        }!!
}
