package ru.yandex.searchplugin.morda

import com.yandex.feedsdk.di.`Yatagan$FeedSdkComponent$DoubleCheck`

/**
 * classId 6 of the merged `Yatagan$FeedSdkComponent$DoubleCheck`, which resolves through the morda component,
 * moved here unchanged so that the shared class does not depend on that component: mIndex picks
 * the binding get() resolves.
 */
class MordaDoubleCheck(
    private val mDelegate: Any,
    private val mIndex: Int
) : `Yatagan$FeedSdkComponent$DoubleCheck`() {

    override fun switchAccess(): Any? =
        (this.mDelegate as `Yatagan$MordaComponent`).`switch$$access`(this.mIndex)
}
