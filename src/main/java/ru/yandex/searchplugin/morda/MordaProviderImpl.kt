package ru.yandex.searchplugin.morda

import com.yandex.feedsdk.di.`Yatagan$FeedSdkComponent$ProviderImpl`

/**
 * Kind 11 of [`Yatagan$FeedSdkComponent$ProviderImpl`], which resolves through the morda component,
 * moved here unchanged so that the shared provider does not depend on that component: [mIndex]
 * tells which of its bindings get() resolves.
 */
class MordaProviderImpl(
        mDelegate: Any,
        mIndex: Int,
        classId: Int,
) : `Yatagan$FeedSdkComponent$ProviderImpl`(mDelegate, mIndex, classId) {
    override fun get(): Any? = when (classId) {
        11 -> (mDelegate as `Yatagan$MordaComponent`).`switch$$access`(mIndex)
        else -> throw AssertionError()
    }
}
