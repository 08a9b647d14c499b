package com.yandex.browser.pilot.impl.di

import com.yandex.browser.cleardata.`Yatagan$SearchAppClearDataApplicationComponent$RecoveryRequestActivityComponentImpl`

/**
 * The kind of [`Yatagan$PilotServiceComponent$ProviderImpl`] that the recovery request activity's
 * component creates (27), moved here unchanged so that the shared provider does not depend on that
 * component: [mIndex] tells which of its bindings get() resolves.
 */
class PilotRecoveryProviderImpl(
    mDelegate: Any,
    mIndex: Int,
    classId: Int,
) : `Yatagan$PilotServiceComponent$ProviderImpl`(mDelegate, mIndex, classId) {
    override fun get(): Any = when (classId) {
        27 -> (mDelegate as `Yatagan$SearchAppClearDataApplicationComponent$RecoveryRequestActivityComponentImpl`).`switch$$access`(mIndex)
        else -> super.get()
    }
}
