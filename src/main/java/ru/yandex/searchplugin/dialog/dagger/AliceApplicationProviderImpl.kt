package ru.yandex.searchplugin.dialog.dagger

import com.yandex.feedsdk.di.`Yatagan$FeedSdkComponent$ProviderImpl`

/**
 * Kind 9 of [`Yatagan$FeedSdkComponent$ProviderImpl`], which resolves through the Alice application
 * component, moved here unchanged so that the shared provider does not depend on that component:
 * [mIndex] tells which of its bindings get() resolves.
 */
class AliceApplicationProviderImpl(
        mDelegate: Any,
        mIndex: Int,
        classId: Int,
) : `Yatagan$FeedSdkComponent$ProviderImpl`(mDelegate, mIndex, classId) {
    override fun get(): Any? = when (classId) {
        9 -> (mDelegate as `Yatagan$AliceApplicationComponent`).`switch$$access`(mIndex)
        else -> throw AssertionError()
    }
}
