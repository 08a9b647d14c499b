package com.yandex.browser.pilot.impl.di

import com.yandex.iot.sdk.IotSdkDependencies

/**
 * The kind of [`Yatagan$PilotServiceComponent$ProviderImpl`] that [IotSdkDependencies] creates
 * with itself (3), out of the shared provider so that the shared one does not depend on it:
 * [mIndex] tells which of its bindings get() resolves.
 */
class PilotIotProviderImpl(
    mDelegate: Any,
    mIndex: Int,
    classId: Int,
) : `Yatagan$PilotServiceComponent$ProviderImpl`(mDelegate, mIndex, classId) {
    override fun get(): Any = when (classId) {
        3 -> (mDelegate as IotSdkDependencies).`switch$$access`(mIndex)!!
        else -> super.get()
    }
}
