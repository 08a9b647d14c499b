/*
 * Maps an integer id to a fixed transform of its argument, with prebuilt shared instances for ids
 * 0 to 15.
 */
package com.yandex.smartcamera.search2.freeze.arch

import com.yandex.smartcamera.search2.freeze.arch.FreezeFeature.State.Error
import com.yandex.smartcamera.search2.freeze.arch.FreezeFeature.State.ImageState
import com.yandex.smartcamera.search2.freeze.arch.FreezeFeature.State.NoImage
import com.yandex.smartcamera.search2.freeze.arch.FreezeFeature.State.PendingImage

class SelfFunction(private val id: Int) : Function1<Any?, Any?>, Function2<Any?, Any?, Any?> {

    // Odd ids up to 7 narrow the value to a state subtype, even ids 2..8 wrap it as a fallback
    override fun invoke(p1: Any?): Any? =
            when (id) {
                // Id 0 and any id of 9 or above return the argument unchanged.
                0 -> p1
                // The safe cast gives null, rather than throwing, when the argument is a different
                // state subtype.
                1 -> p1 as? ImageState
                // Returns a SafeCastingFunction that holds the argument, so applying it later
                // yields that argument unless it was null.
                2 -> SafeCastingFunction(p1)
                3 -> p1 as? NoImage
                4 -> SafeCastingFunction(p1)
                5 -> p1 as? PendingImage
                6 -> SafeCastingFunction(p1)
                7 -> p1 as? Error
                8 -> SafeCastingFunction(p1)
                else -> p1
            }

    /**
     * The even ids are curried lens setters: invoke(subState) gives the function applied to the
     * old state, so a Lens setter call with both values gives the sub-state, or the old state
     * when the sub-state is null.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?): Any? = (invoke(p2) as (Any?) -> Any?)(p1)

    /**
     * Instances 9 to 15 all behave like instance 0.
     */
    companion object {
        val instance0 = SelfFunction(0)
        val instance1 = SelfFunction(1)
        val instance2 = SelfFunction(2)
        val instance3 = SelfFunction(3)
        val instance4 = SelfFunction(4)
        val instance5 = SelfFunction(5)
        val instance6 = SelfFunction(6)
        val instance7 = SelfFunction(7)
        val instance8 = SelfFunction(8)
        val instance9 = SelfFunction(9)
        val instance10 = SelfFunction(10)
        val instance11 = SelfFunction(11)
        val instance12 = SelfFunction(12)
        val instance13 = SelfFunction(13)
        val instance14 = SelfFunction(14)
        val instance15 = SelfFunction(15)
    }
}
