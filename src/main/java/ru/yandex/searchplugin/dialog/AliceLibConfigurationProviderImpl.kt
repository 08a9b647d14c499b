package ru.yandex.searchplugin.dialog

import com.yandex.feedsdk.di.`Yatagan$FeedSdkComponent$ProviderImpl`

/**
 * Kind 5 of [`Yatagan$FeedSdkComponent$ProviderImpl`], which resolves through the Alice library
 * configuration, moved here unchanged so that the shared provider does not depend on that
 * component: [mIndex] tells which of its bindings get() resolves.
 */
class AliceLibConfigurationProviderImpl(
        mDelegate: Any,
        mIndex: Int,
        classId: Int,
) : `Yatagan$FeedSdkComponent$ProviderImpl`(mDelegate, mIndex, classId) {
    override fun get(): Any? = when (classId) {
        5 -> (mDelegate as AliceLibConfiguration).`switch$$access`(mIndex)
        else -> throw AssertionError()
    }
}
