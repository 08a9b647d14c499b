package com.yandex.pay.token.di.sdk

import com.yandex.browser.pilot.impl.di.`Yatagan$PilotServiceComponent$ProviderImpl`

/**
 * The kind of [`Yatagan$PilotServiceComponent$ProviderImpl`] that [`DaggerSdkComponent$SdkComponentImpl`]
 * creates with itself (24), out of the shared provider so that the shared one does not depend on
 * it: [mIndex] is one of the variant 2 slots that the component's own switch resolves.
 */
class SdkComponentProviderImpl(
    mDelegate: Any,
    mIndex: Int,
    classId: Int,
) : `Yatagan$PilotServiceComponent$ProviderImpl`(mDelegate, mIndex, classId) {
    override fun get(): Any = when (classId) {
        24 -> (mDelegate as `DaggerSdkComponent$SdkComponentImpl`).`switch$$access`(mIndex)!!
        else -> super.get()
    }
}
