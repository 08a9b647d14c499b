package com.yandex.xplat.xflags

import android.graphics.Rect
import android.graphics.RectF
import android.view.View

import androidx.compose.runtime.AnchoredGroupPathApp
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import com.yandex.yazeka.browsercontrols.bottom.redesigned.root.ExternalYazekaBrowserBottomControl

import com.yandex.smartcam.tracking.view.TrackingResultsView
import com.yandex.smartcamera.bottomsheet.PreviewScrollingController
import com.yandex.yazeka.browsercontrols.bottom.redesigned.root.YazekaRedesignedBottomControlViewModel


/**
 * Shared two-argument lambda; the captured values and the body are chosen by the class id.
 */
class `DefaultExposedFlagLogs$$ExternalSyntheticLambda0` : Function2<Any?, Any?, Any?> {
    /**
     * Selects the branch of invoke; 3 and 5 are the kinds files create.
     */
    @JvmField
    val `$r8$classId`: Int

    @JvmField
    val `f$0`: Any?

    @JvmField
    val `f$1`: Any?

    @JvmField
    val `f$2`: Any?

    constructor(first: Any?, second: Any?, function: Function1<*, *>, ignored: Int, classId: Int) {
        // The ignored argument is never stored, so both constructors fill the same three slots and
        // differ only in the declared type of the third.
        `$r8$classId` = classId
        `f$0` = first
        `f$1` = second
        `f$2` = function
    }

    constructor(first: Any?, second: Any?, third: Any?, classId: Int) {
        `$r8$classId` = classId
        `f$0` = first
        `f$1` = second
        `f$2` = third
    }

    /**
     * Returns Unit; some branches never read p1 or p2.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (`$r8$classId`) {
            3 -> {
                @Suppress("UNCHECKED_CAST")
                val function = `f$0` as (Any?) -> Any?
                val impl = `f$1` as PreviewScrollingController
                val view: View = `f$2` as TrackingResultsView
                val bounds = p2 as RectF
                // The callback sees the raw float bounds before they are rounded for the behavior.
                function.invoke(bounds)
                val halfHeight = view.height / 2.0f
                val rect = Rect()
                // roundOut grows the bounds to the smallest integer rect that contains them. For
                // example, (0.2, 0.5, 10.4, 20.0) becomes (0, 0, 11, 20).
                bounds.roundOut(rect)
                val pending = impl.pending
                // Half the view height, truncated. A height of 101 gives 50.5, then 50.
                val centerPoint = halfHeight.toInt()
                // With scrolling disabled the center point is cleared and no centering runs, but
                // viewportBounds is still updated below in both cases.
                if (!pending.scrollingEnabled) {
                    pending.centerPoint = null
                } else {
                    pending.centerPoint = centerPoint
                    pending.centeringType = 1
                    pending.updateCentering(false)
                }
                pending.viewportBounds = rect
                return Unit
            }
            5 -> {
                val state = `f$0` as YazekaRedesignedBottomControlViewModel.State
                val modifier = `f$1` as Modifier
                val function = `f$2` as Function1<*, *>
                val composer = p1 as Composer
                ExternalYazekaBrowserBottomControl(state, modifier, function, composer,
                        AnchoredGroupPathApp.updateChangedFlags(1))
                return Unit
            }
            // Kinds 0-2, 4, 6 and the others are created by no file: cut.
            else -> throw IllegalStateException("kind $`$r8$classId`: created by no file")
        }
    }
}
