/*
 * Groups a root split plan with its nested plans and gives the group value equality over both. The
 * one-argument constructor wraps a lone plan with an empty nested list.
 */
package com.yandex.pay.feature.splitview.model

class SplitPlanContainer(
    val rootSplitPlan: SplitPlan,
    val nestedPlans: List<SplitPlan>,
) {
    constructor(plan: SplitPlan) : this(rootSplitPlan = plan, nestedPlans = emptyList())

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SplitPlanContainer) return false

        if (rootSplitPlan != other.rootSplitPlan) return false
        // List equality means the same plans in the same order.
        if (nestedPlans != other.nestedPlans) return false

        return true
    }

    override fun hashCode(): Int {
        var result = rootSplitPlan.hashCode()
        result = 31 * result + nestedPlans.hashCode()
        return result
    }

    override fun toString(): String {
        return "SplitPlanContainer(rootSplitPlan=$rootSplitPlan, nestedPlans=$nestedPlans)"
    }
}
