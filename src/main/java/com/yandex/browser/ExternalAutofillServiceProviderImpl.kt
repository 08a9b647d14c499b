package com.yandex.browser

/**
 * Kind 14 of [`Yatagan$YazekaAppMainApplicationComponent$ProviderImpl`], which resolves through
 * the external autofill service component, moved here unchanged so that the shared provider does
 * not depend on that component: [mIndex] tells which of its bindings get() resolves.
 */
class ExternalAutofillServiceProviderImpl(
    mDelegate: Any,
    mIndex: Int,
    classId: Int,
) : `Yatagan$YazekaAppMainApplicationComponent$ProviderImpl`(mDelegate, mIndex, classId) {
    override fun get(): Any =
        when (classId) {
            14 -> (mDelegate as `Yatagan$YazekaAppMainApplicationComponent$ExternalAutofillServiceComponentImpl`).`switch$$access`(mIndex)
            else -> super.get()
        }!!
}
