/*
 * Bundles one plan, the screen's split state and a nested plan count for a row, keyed for
 * animation by the plan's uuid.
 */
package com.yandex.pay.feature.splitview.parts.item

import com.yandex.pay.feature.splitview.anim.AnimatedItemState
import com.yandex.pay.feature.splitview.model.SplitPlan
import com.yandex.pay.feature.splitview.model.SplitViewState

internal data class SplitPlanItemState(
    val plan: SplitPlan,
    val splitViewState: SplitViewState,
    val nestedPlansCount: Int,
) : AnimatedItemState {
    override val uuid: String
        get() = plan.uuid
}
