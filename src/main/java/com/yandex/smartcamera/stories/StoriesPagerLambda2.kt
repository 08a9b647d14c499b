/*
 * Re-runs one of two composable calls with arguments captured at construction, and the secondary
 * constructor used decides which one through classId. Each branch casts the stored fields back to
 * their types and passes the Composer given as the first value, along with the stored flags with
 * bit 0 set and normalized by updateChangedFlags. The second invoke value is never read.
 */
package com.yandex.smartcamera.stories

import com.yandex.browser.popup.balloon.tooltip.compose.`ComposeTooltipViewState$Shown`
import androidx.compose.runtime.AnchoredGroupPathApp
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.compose.ui.window.PopupPositionProvider
import com.yandex.alice.quark.impl.InitErrors
import com.yandex.browser.popup.balloon.tooltip.compose.ComposeTooltipViewState
import kotlinx.coroutines.CoroutineScope

class StoriesPagerLambda2 private constructor(
    val classId: Int,
    val first: Int,
    val second: Int,
    val function: Function0<Unit>,
    val third: Any?,
    val fourth: Any?,
    val fifth: Any?,
    val changed: Int
) : Function2<Any?, Any?, Any?> {
    /**
     * Case 0, the pager call: onClick is stored as function, and action, controller and content
     * fill the third to fifth fields.
     */
    constructor(first: Int, second: Int, onClick: Function0<Unit>, action: Function1<*, *>, controller: StoriesControllerImpl, content: ComposableLambdaImpl, changed: Int) : this(0, first, second, onClick, action, controller, content, changed)
    /**
     * Case 1, the tooltip popup: invoke passes the fields back in this constructor's order, with
     * onClick between state and scope.
     */
    constructor(first: Int, second: Int, tooltipPositionProvider: PopupPositionProvider, state: `ComposeTooltipViewState$Shown`, onClick: Function0<Unit>, scope: CoroutineScope, changed: Int) : this(1, first, second, onClick, tooltipPositionProvider, state, scope, changed)

    override fun invoke(firstValue: Any?, secondValue: Any?): Any? {
        when (classId) {
            0 -> {
                val tmpThird = third as Function1<*, *>
                val tmpFourth = fourth as StoriesControllerImpl
                val tmpFifth = fifth as ComposableLambdaImpl
                val tmpFirstValue = firstValue as Composer
                // Setting bit 0 marks the call as forced, so the callee recomposes instead of
                // skipping on unchanged arguments.
                val updateChangedFlags = AnchoredGroupPathApp.updateChangedFlags(changed or 1)
                InitErrors.StartError.StoriesPager(first, second, function, tmpThird, tmpFourth, tmpFifth, tmpFirstValue, updateChangedFlags)
                return Unit
            }
            else -> {
                val tmpThird = third as PopupPositionProvider
                val tmpFourth = fourth as `ComposeTooltipViewState$Shown`
                val tmpFifth = fifth as CoroutineScope
                val tmpFirstValue = firstValue as Composer
                val updateChangedFlags = AnchoredGroupPathApp.updateChangedFlags(changed or 1)
                flex.utils.android.TooltipPopup(first, second, tmpThird, tmpFourth, function, tmpFifth, tmpFirstValue, updateChangedFlags)
                return Unit
            }
        }
    }
}
