/*
 * Builds the item views for an animated list of split plans: each item state is cast to
 * SplitPlanItemState and becomes a full-width SplitPlanItemView. The setup methods only store
 * handlers. Plan selection goes through a private method that reads the stored handler when the
 * event fires. The hint-click handler is captured at view creation, so it must be set before items
 * are built to reach them.
 */
package com.yandex.pay.feature.splitview.parts.list

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import com.yandex.pay.feature.splitview.anim.AnimatedItemState
import com.yandex.pay.feature.splitview.anim.AnimatedListLayout
import com.yandex.pay.feature.splitview.model.SplitPlan
import com.yandex.pay.feature.splitview.parts.item.SplitPlanItemState
import com.yandex.pay.feature.splitview.parts.item.SplitPlanItemView

internal class SplitPlansAnimatedList @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : AnimatedListLayout(context, attrs, defStyleAttr) {

    /**
     * Plan selections are dropped while this is null.
     */
    private var changeCurrentPlanHandler: ((SplitPlan) -> Unit)? = null
    /**
     * Defaults to a no-op, so views built before setup ignore hint clicks.
     */
    private var paymentIncreasedHintClickHandler: () -> Unit = { }

    override fun createItemView(state: AnimatedItemState): SplitPlanItemView {
        // A state of any other type makes this cast throw ClassCastException; the state is not
        // read further here.
        state as SplitPlanItemState
        return SplitPlanItemView(
            context = context,
            onPaymentIncreasedHintClick = paymentIncreasedHintClickHandler,
            onPlanSelect = ::changePreviewPlanHandler,
        ).apply {
            layoutParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            )
        }
    }

    fun setupPlanChangingHandler(handler: ((SplitPlan) -> Unit)?) {
        changeCurrentPlanHandler = handler
    }

    fun setupPaymentIncreasedHintClickHandler(handler: () -> Unit) {
        paymentIncreasedHintClickHandler = handler
    }

    /**
     * Passed to every item as a function reference, so a handler replaced later through
     * setupPlanChangingHandler still reaches items that already exist.
     */
    private fun changePreviewPlanHandler(splitPlan: SplitPlan) {
        changeCurrentPlanHandler?.invoke(splitPlan)
    }

}
