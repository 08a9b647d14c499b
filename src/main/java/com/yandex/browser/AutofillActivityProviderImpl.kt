package com.yandex.browser

/**
 * Kind 5 of [`Yatagan$YazekaAppMainApplicationComponent$ProviderImpl`], which resolves through the
 * autofill activity component, moved here unchanged so that the shared provider does not depend on
 * that component: [mIndex] tells which of its bindings get() resolves.
 */
class AutofillActivityProviderImpl(
    mDelegate: Any,
    mIndex: Int,
    classId: Int,
) : `Yatagan$YazekaAppMainApplicationComponent$ProviderImpl`(mDelegate, mIndex, classId) {
    override fun get(): Any =
        when (classId) {
            5 -> (mDelegate as `Yatagan$YazekaAppMainApplicationComponent$AutofillActivityComponentImpl`).`switch$$access`(mIndex)
            else -> super.get()
        }!!
}
