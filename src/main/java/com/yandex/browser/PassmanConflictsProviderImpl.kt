package com.yandex.browser

/**
 * Kind 18 of [`Yatagan$YazekaAppMainApplicationComponent$ProviderImpl`], which resolves through
 * the password conflicts settings activity component, moved here unchanged so that the shared
 * provider does not depend on that component: [mIndex] tells which of its bindings get() resolves.
 */
class PassmanConflictsProviderImpl(
    mDelegate: Any,
    mIndex: Int,
    classId: Int,
) : `Yatagan$YazekaAppMainApplicationComponent$ProviderImpl`(mDelegate, mIndex, classId) {
    override fun get(): Any =
        when (classId) {
            18 -> (mDelegate as `Yatagan$YazekaAppMainApplicationComponent$PassmanConflictsSettingsActivityComponentImpl`).`switch$$access`(mIndex)
            else -> super.get()
        }!!
}
