package com.yandex.feedsdk.di

import com.yandex.browser.`Yatagan$YazekaAppMainApplicationComponent`
import com.yandex.browser.di.`Yatagan$MainProcApplicationStartComponent`
import com.yandex.yatagan.Lazy
import ru.yandex.searchplugin.dialog.dagger.`Yatagan$AliceApplicationComponent`
import ru.yandex.searchplugin.morda.`Yatagan$MordaComponent`

/**
 * Lazy with double-checked locking. classId picks which component type mDelegate is cast to, and
 * mIndex picks the binding within it.
 */
class `Yatagan$FeedSdkComponent$DoubleCheck`(
    private val mDelegate: Any,
    private val mIndex: Int,
    private val classId: Int
) : Lazy<Any?>, DoubleCheckProvider {

    /**
     * Volatile so the unlocked first read sees a value fully published by the thread that computed
     * it.
     */
    @Volatile
    private var mValue: Any? = null

    /**
     * Null means "not yet computed". A binding that yields null is therefore never cached and is
     * recomputed, under the lock, on every call.
     */
    override fun get(): Any? {
        when (this.classId) {
            0 -> {
                val value = this.mValue
                if (value == null) {
                    // Locking on this lets only one thread compute. The second read inside the
                    // lock catches a value stored by a thread that won the race while this one
                    // waited.
                    synchronized(this) {
                        val value2 = this.mValue
                        if (value2 == null) {
                            // The cast throws ClassCastException when classId does not match the
                            // delegate's actual component.
                            val switchAccess =
                                (this.mDelegate as `Yatagan$FeedSdkComponent`).`switch$$access`(
                                    this.mIndex
                                )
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
            1 -> {
                val value3 = this.mValue
                if (value3 == null) {
                    synchronized(this) {
                        val value4 = this.mValue
                        if (value4 == null) {
                            val switchAccess2 =
                                (this.mDelegate as `Yatagan$YazekaAppMainApplicationComponent`).`switch$$access`(
                                    this.mIndex
                                )
                            this.mValue = switchAccess2
                            return switchAccess2
                        }
                        return value4
                    }
                }
                return value3
            }
            // classId 2 (the main-activity component's bindings) moved out with the per-component
            // split: its creators (SearchAppWebTabComponentImpl) take browser-1's class for it.
            3 -> {
                val value7 = this.mValue
                if (value7 == null) {
                    synchronized(this) {
                        val value8 = this.mValue
                        if (value8 == null) {
                            val switchAccess4 =
                                (this.mDelegate as `Yatagan$MainProcApplicationStartComponent`).`switch$$access`(
                                    this.mIndex
                                )
                            this.mValue = switchAccess4
                            return switchAccess4
                        }
                        return value8
                    }
                }
                return value7
            }
            // classId 4 (a div view component's joined-state switcher, a class in no file) is
            // created by no file: cut.
            5 -> {
                val value11 = this.mValue
                if (value11 == null) {
                    synchronized(this) {
                        val value12 = this.mValue
                        if (value12 == null) {
                            val switchAccess5 =
                                (this.mDelegate as `Yatagan$AliceApplicationComponent`).`switch$$access`(
                                    this.mIndex
                                )
                            this.mValue = switchAccess5
                            return switchAccess5
                        }
                        return value12
                    }
                }
                return value11
            }
            else -> {
                val value13 = this.mValue
                if (value13 == null) {
                    synchronized(this) {
                        val value14 = this.mValue
                        if (value14 == null) {
                            val switchAccess6 =
                                (this.mDelegate as `Yatagan$MordaComponent`).`switch$$access`(
                                    this.mIndex
                                )
                            this.mValue = switchAccess6
                            return switchAccess6
                        }
                        return value14
                    }
                }
                return value13
            }
        }
    }
}
