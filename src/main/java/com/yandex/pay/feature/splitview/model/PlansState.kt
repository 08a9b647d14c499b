package com.yandex.pay.feature.splitview.model

/**
 * Holds the plan containers and the chosen constructor id, from which the selected plan is worked
 * out on each read.
 */
public data class PlansState(
    val selectedConstructor: ConstructorId?,
    val planContainers: ArrayList<SplitPlanContainer>
) {
    /**
     * Recomputed on every read; each container adds its nested plans followed by its root plan.
     */
    val allPlans: List<SplitPlan>
        get() = planContainers.map { it.nestedPlans + listOf(it.rootSplitPlan) }.flatten()
    /**
     * Null when nothing is selected or no plan matches; if two plans share the id, the first in
     * allPlans wins.
     */
    val selectedPlan: SplitPlan?
        get() = selectedConstructor?.let { id -> allPlans.firstOrNull { it.constructorId == id.value } }
}
