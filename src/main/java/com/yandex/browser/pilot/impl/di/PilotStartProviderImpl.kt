package com.yandex.browser.pilot.impl.di

import com.yandex.browser.di.`Yatagan$MainProcApplicationStartComponent`

/**
 * The kind of [`Yatagan$PilotServiceComponent$ProviderImpl`] that the main process's start
 * component creates (29), moved here unchanged so that the shared provider does not depend on that
 * component: [mIndex] tells which of its bindings get() resolves.
 */
class PilotStartProviderImpl(
    mDelegate: Any,
    mIndex: Int,
    classId: Int,
) : `Yatagan$PilotServiceComponent$ProviderImpl`(mDelegate, mIndex, classId) {
    override fun get(): Any = when (classId) {
        29 -> (mDelegate as `Yatagan$MainProcApplicationStartComponent`).`switch$$access`(mIndex)
        else -> super.get()
    }
}
