package com.yandex.browser

/**
 * Kind 20 of [`Yatagan$YazekaAppMainApplicationComponent$ProviderImpl`], which resolves through
 * the passwords activity component, moved here unchanged so that the shared provider does not
 * depend on that component: [mIndex] tells which of its bindings get() resolves.
 */
class PassmanPasswordsProviderImpl(
    mDelegate: Any,
    mIndex: Int,
    classId: Int,
) : `Yatagan$YazekaAppMainApplicationComponent$ProviderImpl`(mDelegate, mIndex, classId) {
    override fun get(): Any =
        when (classId) {
            20 -> (mDelegate as `Yatagan$YazekaAppMainApplicationComponent$PassmanPasswordsActivityComponentImpl`).`switch$$access`(mIndex)
            else -> super.get()
        }!!
}
