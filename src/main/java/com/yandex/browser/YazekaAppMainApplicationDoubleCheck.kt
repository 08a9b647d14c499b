package com.yandex.browser

import com.yandex.feedsdk.di.`Yatagan$FeedSdkComponent$DoubleCheck`

/**
 * classId 1 of the merged `Yatagan$FeedSdkComponent$DoubleCheck`, which resolves through the application component,
 * moved here unchanged so that the shared class does not depend on that component: mIndex picks
 * the binding get() resolves.
 */
class YazekaAppMainApplicationDoubleCheck(
    private val mDelegate: Any,
    private val mIndex: Int
) : `Yatagan$FeedSdkComponent$DoubleCheck`() {

    override fun switchAccess(): Any? =
        (this.mDelegate as `Yatagan$YazekaAppMainApplicationComponent`).`switch$$access`(this.mIndex)
}
