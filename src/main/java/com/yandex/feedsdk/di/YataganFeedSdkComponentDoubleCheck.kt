package com.yandex.feedsdk.di

import com.yandex.yatagan.Lazy

/**
 * Lazy with double-checked locking. Each component's subclass (FeedSdkDoubleCheck,
 * YazekaAppMainApplicationDoubleCheck, MainProcApplicationStartDoubleCheck,
 * AliceApplicationDoubleCheck, MordaDoubleCheck; classIds 0, 1, 3, 5, 6 of the merged class) casts
 * its delegate to that component, and its index picks the binding within it.
 */
abstract class `Yatagan$FeedSdkComponent$DoubleCheck` : Lazy<Any?>, DoubleCheckProvider {

    /**
     * Volatile so the unlocked first read sees a value fully published by the thread that computed
     * it.
     */
    @Volatile
    private var mValue: Any? = null

    /** The binding this lazy resolves through the component that created it (one subclass per component). */
    protected abstract fun switchAccess(): Any?

    /**
     * Null means "not yet computed". A binding that yields null is therefore never cached and is
     * recomputed, under the lock, on every call.
     */
    override fun get(): Any? {
        val value = this.mValue
        if (value == null) {
            // Locking on this lets only one thread compute. The second read inside the
            // lock catches a value stored by a thread that won the race while this one
            // waited.
            synchronized(this) {
                val value2 = this.mValue
                if (value2 == null) {
                    val switchAccess = switchAccess()
                    // Stored before returning so later calls take the lock-free path and
                    // return this same instance.
                    this.mValue = switchAccess
                    return switchAccess
                }
                return value2
            }
        }
        return value
    }
}
