package com.yandex.div.core.dagger

import com.yandex.feedsdk.di.`Yatagan$FeedSdkComponent$ProviderImpl`
import yads.`vc$$ExternalSyntheticLambda0`

/**
 * Kind 3 of [`Yatagan$FeedSdkComponent$ProviderImpl`], which resolves through the div2 component,
 * moved here unchanged so that the shared provider does not depend on that component: [mIndex]
 * tells which of its bindings get() resolves.
 */
class Div2ComponentProviderImpl(
        mDelegate: Any,
        mIndex: Int,
        classId: Int,
) : `Yatagan$FeedSdkComponent$ProviderImpl`(mDelegate, mIndex, classId) {
    override fun get(): Any? = when (classId) {
        3 -> {
            val component = mDelegate as `Yatagan$DivKitComponent$Div2ComponentImpl`
            when (mIndex) {
                0 -> component.cacheDivBinder()
                1 -> component.cacheDiv2Builder()
                2 -> component.cacheDivViewCreator()
                else -> {
                    `vc$$ExternalSyntheticLambda0`.`m$1`()
                    null
                }
            }
        }
        else -> throw AssertionError()
    }
}
