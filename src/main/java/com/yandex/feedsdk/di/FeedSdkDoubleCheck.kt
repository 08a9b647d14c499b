package com.yandex.feedsdk.di

/**
 * classId 0 of the merged `Yatagan$FeedSdkComponent$DoubleCheck`, which resolves through the feed SDK component,
 * moved here unchanged so that the shared class does not depend on that component: mIndex picks
 * the binding get() resolves.
 */
class FeedSdkDoubleCheck(
    private val mDelegate: Any,
    private val mIndex: Int
) : `Yatagan$FeedSdkComponent$DoubleCheck`() {

    override fun switchAccess(): Any? =
        (this.mDelegate as `Yatagan$FeedSdkComponent`).`switch$$access`(this.mIndex)
}
