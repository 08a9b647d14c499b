package ru.yandex.searchplugin.marketpopup

import com.yandex.feedsdk.di.`Yatagan$FeedSdkComponent$ProviderImpl`

/**
 * Kind 10 of [`Yatagan$FeedSdkComponent$ProviderImpl`], which resolves through the market popup
 * activity component, moved here unchanged so that the shared provider does not depend on that
 * component: [mIndex] tells which of its bindings get() resolves.
 */
class MarketPopupProviderImpl(
        mDelegate: Any,
        mIndex: Int,
        classId: Int,
) : `Yatagan$FeedSdkComponent$ProviderImpl`(mDelegate, mIndex, classId) {
    override fun get(): Any? = when (classId) {
        10 -> (mDelegate as `Yatagan$MarketPopupActivityComponent`).`switch$$access`(mIndex)
        else -> throw AssertionError()
    }
}
