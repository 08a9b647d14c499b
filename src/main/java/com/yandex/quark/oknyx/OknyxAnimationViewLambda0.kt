/*
 * A mutator that sets the error circle's alpha from the path-driven fraction for every classId
 * except 0, which leaves the data untouched.
 */
package com.yandex.quark.oknyx

import com.yandex.quark.oknyx.`OknyxAnimationData$OknyxObject` as OknyxObject
import com.yandex.quark.oknyx.`OknyxAnimationData$PathDrivenOknyxObject` as PathDrivenOknyxObject


class OknyxAnimationViewLambda0(private val classId: Int) : `OknyxAnimationData$Mutator` {
    override fun mutate(data: OknyxAnimationData) {
        when (classId) {
            0 -> return
            else -> {
                val time: Float = (data.pathDriven as PathDrivenOknyxObject).fraction
                val alpha: Float
                // Alpha is 0 below 0.058, rises to 1 at 0.186, holds at 1, and falls to 0 between
                // 0.9 and 1.0; 0.122 and 0.95 both give 0.5.
                if (time < 0.058f) {
                    alpha = 0.0f
                } else if (time > 0.9f) {
                    alpha = (1f - ((time - 0.9f) / .1f))
                } else if (time < 0.186f) {
                    alpha = ((time - 0.058f) / .128f)
                } else {
                    alpha = 1f
                }
                (data.errorCircle as OknyxObject).alpha = (alpha)
                return
            }
        }
    }
}
