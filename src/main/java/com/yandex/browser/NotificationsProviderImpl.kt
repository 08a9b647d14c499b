package com.yandex.browser

/**
 * Kind 17 of [`Yatagan$YazekaAppMainApplicationComponent$ProviderImpl`], which resolves through
 * the notifications activity component, moved here unchanged so that the shared provider does not
 * depend on that component: [mIndex] tells which of its bindings get() resolves.
 */
class NotificationsProviderImpl(
    mDelegate: Any,
    mIndex: Int,
    classId: Int,
) : `Yatagan$YazekaAppMainApplicationComponent$ProviderImpl`(mDelegate, mIndex, classId) {
    override fun get(): Any =
        when (classId) {
            17 -> (mDelegate as `Yatagan$YazekaAppMainApplicationComponent$NotificationsActivitySubcomponentImpl`).`switch$$access`(mIndex)
            else -> super.get()
        }!!
}
