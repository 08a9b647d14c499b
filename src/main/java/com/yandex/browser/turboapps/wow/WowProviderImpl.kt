package com.yandex.browser.turboapps.wow

import com.yandex.feedsdk.di.`Yatagan$FeedSdkComponent$ProviderImpl`

/**
 * Kind 1 of [`Yatagan$FeedSdkComponent$ProviderImpl`], which resolves through the wow component,
 * moved here unchanged so that the shared provider does not depend on that component: [mIndex]
 * tells which of its bindings get() resolves.
 */
class WowProviderImpl(
        mDelegate: Any,
        mIndex: Int,
        classId: Int,
) : `Yatagan$FeedSdkComponent$ProviderImpl`(mDelegate, mIndex, classId) {
    override fun get(): Any? = when (classId) {
        1 -> (mDelegate as `Yatagan$WowComponent`).`switch$$access`(mIndex)
        else -> throw AssertionError()
    }
}
