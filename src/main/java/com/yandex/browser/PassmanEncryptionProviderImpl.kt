package com.yandex.browser

/**
 * Kind 19 of [`Yatagan$YazekaAppMainApplicationComponent$ProviderImpl`], which resolves through
 * the password encryption settings activity component, moved here unchanged so that the shared
 * provider does not depend on that component: [mIndex] tells which of its bindings get() resolves.
 */
class PassmanEncryptionProviderImpl(
    mDelegate: Any,
    mIndex: Int,
    classId: Int,
) : `Yatagan$YazekaAppMainApplicationComponent$ProviderImpl`(mDelegate, mIndex, classId) {
    override fun get(): Any =
        when (classId) {
            19 -> (mDelegate as `Yatagan$YazekaAppMainApplicationComponent$PassmanEncryptionSettingsActivityComponentImpl`).`switch$$access`(mIndex)
            else -> super.get()
        }!!
}
