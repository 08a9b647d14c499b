package com.yandex.browser

import com.yandex.browser.`Yatagan$YazekaAppMainApplicationComponent$YazekaBrowserMainActivityComponentImpl` as YazekaBrowserMainActivityComponentImpl
import com.yandex.feedsdk.di.DoubleCheckProvider
import com.yandex.yatagan.Lazy

/**
 * classId 2 of `Yatagan$FeedSdkComponent$DoubleCheck`, which resolves through the main-activity
 * component, moved here unchanged so that the shared class does not depend on that component:
 * a lazy with double-checked locking, where mIndex picks the binding get() resolves.
 */
class YazekaBrowserMainActivityDoubleCheck(
    private val mDelegate: Any,
    private val mIndex: Int
) : Lazy<Any?>, DoubleCheckProvider {

    /**
     * Volatile so the unlocked first read sees a value fully published by the thread that computed
     * it. Null means "not yet computed".
     */
    @Volatile
    private var mValue: Any? = null

    override fun get(): Any? {
        val value5 = this.mValue
        if (value5 == null) {
            synchronized(this) {
                val value6 = this.mValue
                if (value6 == null) {
                    val switchAccess3 =
                        (this.mDelegate as YazekaBrowserMainActivityComponentImpl).`switch$$access`(
                            this.mIndex
                        )
                    this.mValue = switchAccess3
                    return switchAccess3
                }
                return value6
            }
        }
        return value5
    }
}
