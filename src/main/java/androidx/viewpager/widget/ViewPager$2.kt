package androidx.viewpager.widget

import android.view.animation.Interpolator
import kotlin.math.asin
import kotlin.math.pow
import kotlin.math.sin

/** Quintic ease-out for ids 0 and 1, a damped elastic curve otherwise. */
class `ViewPagerApp$2`(val `$r8$classId`: Int) : Interpolator {
    /** ViewPager's own scroll interpolator, which the library creates with no id. */
    constructor() : this(0)

    override fun getInterpolation(input: Float): Float {
        return when (`$r8$classId`) {
            0, 1 -> {
                // Example: input 0.5 gives t = -0.5, t^5 = -0.03125 and a result of 0.96875.
                val t: Float = input - 1.0f
                t * t * t * t * t + 1.0f
            }
            else -> {
                // Both endpoints return the input unchanged, so the curve starts at exactly 0 and
                // ends at exactly 1.
                if (input != 0.0f && input != 1.0f) {
                    val phase = asin(1.0) * 0.03183098861837907
                    // The envelope shrinks as input grows: 1 at input 0, about 0.03 at 0.5, about
                    // 0.001 at 1.
                    val amplitude = 2.0.pow((-10.0f * input).toDouble())
                    return (sin((input - phase) * 6.283185307179586 / 0.2) * amplitude + 1.0).toFloat()
                }
                input
            }
        }
    }
}
