package com.yandex.browser

/**
 * Kind 9 of [`Yatagan$YazekaAppMainApplicationComponent$ProviderImpl`], which resolves through the
 * custom tab's full tab component, moved here unchanged so that the shared provider does not
 * depend on that component: [mIndex] tells which of its bindings get() resolves.
 */
class FullDaggerCustomTabProviderImpl(
    mDelegate: Any,
    mIndex: Int,
    classId: Int,
) : `Yatagan$YazekaAppMainApplicationComponent$ProviderImpl`(mDelegate, mIndex, classId) {
    override fun get(): Any =
        when (classId) {
            9 -> (mDelegate as `Yatagan$YazekaAppMainApplicationComponent$CustomTabActivitySubcomponentImpl$FullDaggerCustomTabComponentImpl`).`switch$$access`(mIndex)
            else -> super.get()
        }!!
}
