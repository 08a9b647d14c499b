package com.yandex.browser

import com.yandex.alice.ui.cloud2.di.`Yatagan$AliceCloud2ViewComponent`

/**
 * Kind 1 of [`Yatagan$YazekaAppMainApplicationComponent$ProviderImpl`], which resolves through the
 * Alice cloud view component, moved here unchanged so that the shared provider does not depend on
 * that component: [mIndex] tells which of its bindings get() resolves.
 */
class AliceCloud2ViewProviderImpl(
    mDelegate: Any,
    mIndex: Int,
    classId: Int,
) : `Yatagan$YazekaAppMainApplicationComponent$ProviderImpl`(mDelegate, mIndex, classId) {
    override fun get(): Any =
        when (classId) {
            1 -> (mDelegate as `Yatagan$AliceCloud2ViewComponent`).let { component ->
                when (mIndex) {
                    0 -> component.cacheAliceCloud2Controller()
                    1 -> component.cacheTextContentItem()
                    2 -> component.cacheOknyxContentItem()
                    3 -> component.cacheAliceCloud2BehaviorController()
                    4 -> component.cacheSuggestsContentItem()
                    else -> throw AssertionError()
                }
            }
            else -> super.get()
        }!!
}
