package com.yandex.browser

/**
 * Kind 12 of [`Yatagan$YazekaAppMainApplicationComponent$ProviderImpl`], which resolves through
 * the custom tab's slide panel component, moved here unchanged so that the shared provider does
 * not depend on that component: [mIndex] tells which of its bindings get() resolves.
 */
class SlidePanelProviderImpl(
    mDelegate: Any,
    mIndex: Int,
    classId: Int,
) : `Yatagan$YazekaAppMainApplicationComponent$ProviderImpl`(mDelegate, mIndex, classId) {
    override fun get(): Any =
        when (classId) {
            12 -> (mDelegate as `Yatagan$YazekaAppMainApplicationComponent$CustomTabActivitySubcomponentImpl$SlidePanelComponentImpl`).`switch$$access`(mIndex)
            else -> super.get()
        }!!
}
