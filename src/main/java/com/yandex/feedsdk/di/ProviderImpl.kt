package com.yandex.feedsdk.di

import com.yandex.yatagan.Lazy

/**
 * A [Lazy] that resolves a binding of the component held in [mDelegate]. Each kind of component
 * (the merged class's [classId]) resolves in a subclass beside that component (FeedSdkProviderImpl
 * for 0, WowProviderImpl for 1, ... TranslateProviderImpl for the final kind), and [mIndex] picks
 * the binding inside it; an index without a binding is reported through
 * `vc$$ExternalSyntheticLambda0.m$1()` and yields null.
 */
abstract class `Yatagan$FeedSdkComponent$ProviderImpl`(
        @JvmField val mDelegate: Any,
        @JvmField val mIndex: Int,
        @JvmField val classId: Int,
) : Lazy<Any?>
