package com.yandex.pay.base.presentation.features.payment.cardinputflow.common.cardinput

import com.yandex.pay.base.presentation.features.payment.SummaryState
import kotlinx.coroutines.flow.`FlowKt__LimitKt$take$2$1`
import com.yandex.pay.core.mvi.components.IntentContext

/**
 * Kinds 12 and 13 of the merged com.yandex.pay.core.mvi.components.YPayStore1 (collectUserDetails,
 * openPlusCardFromCardInput), moved here beside its creator (BasePaymentCardInputViewModel) with
 * the bodies unchanged.
 */
class `BasePaymentCardInputViewModel$CardInputIntent` private constructor(
    private val classId: Int,
    private val first: Any?,
    private val second: Any?,
    private val parentScope: Any?,
) : suspend (Any?) -> Any? {

    /** Kind 12: the view model in `second`, the summary state in `parentScope`. */
    constructor(second: Any?, parentScope: Any?, classId: Int) : this(classId, null, second, parentScope)

    /** Kind 13: the view model in `first`. */
    constructor(first: Any?, second: Any?, parentScope: Any?, classId: Int) :
        this(classId, first, second, parentScope)

    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(receiver: Any?): Any? = when (classId) {
        12 -> collectUserDetails(receiver as IntentContext<Any?, Any?>)
        13 -> openPlusCardFromCardInput()
        else -> throw IllegalStateException("kind $classId: created by no file")
    }

    private suspend fun collectUserDetails(context: IntentContext<Any?, Any?>) {
        val model = second as BasePaymentCardInputViewModel
        val state = parentScope as SummaryState
        // Suspends while the user-details flow emits; each value is applied together with the
        // captured summary state.
        model.getUserDetailsUseCase.execute(Unit)
            .collect(`FlowKt__LimitKt$take$2$1`(model, context, state, 18))
    }

    private suspend fun openPlusCardFromCardInput() {
        (first as BasePaymentCardInputViewModel).bankSdkFeature?.openPlusCard()
    }
}
