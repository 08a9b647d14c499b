package com.yandex.browser

/**
 * Kind 10 of [`Yatagan$YazekaAppMainApplicationComponent$ProviderImpl`], which resolves through
 * the custom tab's web contents component, moved here unchanged so that the shared provider does
 * not depend on that component: [mIndex] tells which of its bindings get() resolves.
 */
class CustomTabWebContentsProviderImpl(
    mDelegate: Any,
    mIndex: Int,
    classId: Int,
) : `Yatagan$YazekaAppMainApplicationComponent$ProviderImpl`(mDelegate, mIndex, classId) {
    override fun get(): Any =
        when (classId) {
            10 -> (mDelegate as `Yatagan$YazekaAppMainApplicationComponent$CustomTabActivitySubcomponentImpl$FullDaggerCustomTabComponentImpl$TabWebContentsComponentStandaloneTabImpl`).`switch$$access`(mIndex)
            else -> super.get()
        }!!
}
