package com.yandex.iot.sdk

import com.yandex.yatagan.Lazy

/**
 * The kind of the shared `Yatagan$YazekaAppMainApplicationComponent$AutofillActivityComponentImpl$CachingProviderImpl`
 * that [IotSdkDependencies] creates with itself (17, which the shared one has no branch for): [mIndex]
 * is the binding id handed to its `switch$$access`. As in the shared one, the first non-null value is
 * kept in [mValue] and returned on every later call; a null value is not kept.
 */
class `IotSdkDependencies$CachingProviderImpl`(
    @JvmField val mDelegate: IotSdkDependencies,
    @JvmField val mIndex: Int,
) : Lazy<Any?> {
    @JvmField
    var mValue: Any? = null

    override fun get(): Any? =
        mValue ?: mDelegate.`switch$$access`(mIndex).also { mValue = it }
}
