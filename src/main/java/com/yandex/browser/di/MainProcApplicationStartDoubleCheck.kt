package com.yandex.browser.di

import com.yandex.feedsdk.di.`Yatagan$FeedSdkComponent$DoubleCheck`

/**
 * classId 3 of the merged `Yatagan$FeedSdkComponent$DoubleCheck`, which resolves through the main-process start component,
 * moved here unchanged so that the shared class does not depend on that component: mIndex picks
 * the binding get() resolves.
 */
class MainProcApplicationStartDoubleCheck(
    private val mDelegate: Any,
    private val mIndex: Int
) : `Yatagan$FeedSdkComponent$DoubleCheck`() {

    override fun switchAccess(): Any? =
        (this.mDelegate as `Yatagan$MainProcApplicationStartComponent`).`switch$$access`(this.mIndex)
}
