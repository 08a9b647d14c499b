package com.yandex.browser

/**
 * Kind 15 of [`Yatagan$YazekaAppMainApplicationComponent$ProviderImpl`], which resolves through
 * the manual fill activity component, moved here unchanged so that the shared provider does not
 * depend on that component: [mIndex] tells which of its bindings get() resolves.
 */
class ManualFillProviderImpl(
    mDelegate: Any,
    mIndex: Int,
    classId: Int,
) : `Yatagan$YazekaAppMainApplicationComponent$ProviderImpl`(mDelegate, mIndex, classId) {
    override fun get(): Any =
        when (classId) {
            15 -> (mDelegate as `Yatagan$YazekaAppMainApplicationComponent$ManualFillActivityComponentImpl`).`switch$$access`(mIndex)
            else -> super.get()
        }!!
}
