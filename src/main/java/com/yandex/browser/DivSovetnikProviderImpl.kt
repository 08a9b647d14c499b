package com.yandex.browser

/**
 * Kind 7 of [`Yatagan$YazekaAppMainApplicationComponent$ProviderImpl`], which resolves through the
 * custom tab's DivSovetnik component, moved here unchanged so that the shared provider does not
 * depend on that component: [mIndex] tells which of its bindings get() resolves.
 */
class DivSovetnikProviderImpl(
    mDelegate: Any,
    mIndex: Int,
    classId: Int,
) : `Yatagan$YazekaAppMainApplicationComponent$ProviderImpl`(mDelegate, mIndex, classId) {
    override fun get(): Any =
        when (classId) {
            7 -> (mDelegate as `Yatagan$YazekaAppMainApplicationComponent$CustomTabActivitySubcomponentImpl$DivSovetnikComponentImpl`).`switch$$access`(mIndex)
            else -> super.get()
        }!!
}
