package com.yandex.browser

/**
 * Kind 21 of [`Yatagan$YazekaAppMainApplicationComponent$ProviderImpl`], which resolves through
 * the portal login flow activity component, moved here unchanged so that the shared provider does
 * not depend on that component: [mIndex] tells which of its bindings get() resolves.
 */
class PortalLoginFlowProviderImpl(
    mDelegate: Any,
    mIndex: Int,
    classId: Int,
) : `Yatagan$YazekaAppMainApplicationComponent$ProviderImpl`(mDelegate, mIndex, classId) {
    override fun get(): Any =
        when (classId) {
            21 -> (mDelegate as `Yatagan$YazekaAppMainApplicationComponent$PortalLoginFlowActivityComponentImpl`).`switch$$access`(mIndex)
            else -> super.get()
        }!!
}
