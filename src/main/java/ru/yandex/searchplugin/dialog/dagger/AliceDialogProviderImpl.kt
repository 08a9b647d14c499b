package ru.yandex.searchplugin.dialog.dagger

import com.yandex.feedsdk.di.`Yatagan$FeedSdkComponent$ProviderImpl`

/**
 * Kind 8 of [`Yatagan$FeedSdkComponent$ProviderImpl`], which resolves through the Alice dialog
 * component, moved here unchanged so that the shared provider does not depend on that component:
 * [mIndex] tells which of its bindings get() resolves.
 */
class AliceDialogProviderImpl(
        mDelegate: Any,
        mIndex: Int,
        classId: Int,
) : `Yatagan$FeedSdkComponent$ProviderImpl`(mDelegate, mIndex, classId) {
    override fun get(): Any? = when (classId) {
        8 -> (mDelegate as `Yatagan$AliceApplicationComponent$InternalAliceActivityComponentImpl$AliceDialogComponentImpl`)
                .`switch$$access`(mIndex)
        else -> throw AssertionError()
    }
}
