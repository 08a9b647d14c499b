/*
 * Provides four shared, stateless function objects that return their argument unchanged, null
 * included. The companion instances differ only in classId, and classId never affects the result.
 */
package com.yandex.smartcamera.search2.freeze.text

// Identity function; every instance returns its argument unchanged.
class TextFeatureSpecialSelf(@JvmField val classId: Int) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        when(classId) {
            0 -> return p1
            1 -> return p1
            2 -> return p1
            else -> return p1
        }
    }

    companion object {
        @JvmField val INSTANCE = TextFeatureSpecialSelf(0)
        @JvmField val INSTANCE1 = TextFeatureSpecialSelf(1)
        @JvmField val INSTANCE2 = TextFeatureSpecialSelf(2)
        @JvmField val INSTANCE3 = TextFeatureSpecialSelf(3)
    }
}
