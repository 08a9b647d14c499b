package ru.yandex.searchplugin.dialog.dagger

import com.yandex.feedsdk.di.`Yatagan$FeedSdkComponent$DoubleCheck`

/**
 * classId 5 of the merged `Yatagan$FeedSdkComponent$DoubleCheck`, which resolves through the Alice application component,
 * moved here unchanged so that the shared class does not depend on that component: mIndex picks
 * the binding get() resolves.
 */
class AliceApplicationDoubleCheck(
    private val mDelegate: Any,
    private val mIndex: Int
) : `Yatagan$FeedSdkComponent$DoubleCheck`() {

    override fun switchAccess(): Any? =
        (this.mDelegate as `Yatagan$AliceApplicationComponent`).`switch$$access`(this.mIndex)
}
