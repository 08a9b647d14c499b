package com.yandex.feedsdk.di

/**
 * Kind 0 of [`Yatagan$FeedSdkComponent$ProviderImpl`], which resolves through the feed SDK
 * component, moved here unchanged so that the shared provider does not depend on that component:
 * [mIndex] tells which of its bindings get() resolves.
 */
class FeedSdkProviderImpl(
        mDelegate: Any,
        mIndex: Int,
        classId: Int,
) : `Yatagan$FeedSdkComponent$ProviderImpl`(mDelegate, mIndex, classId) {
    override fun get(): Any? = when (classId) {
        // mIndex goes to the component's own switch, which decides what an unknown index does.
        0 -> (mDelegate as `Yatagan$FeedSdkComponent`).`switch$$access`(mIndex)
        else -> throw AssertionError()
    }
}
