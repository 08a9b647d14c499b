package com.yandex.pay.base.core.usecases.contacts.billing

import com.galraro.cookies.domain.FlowUseCase
import com.yandex.pay.base.core.models.contacts.BillingContact
import com.yandex.pay.core.utils.coroutines.DefaultCoroutineDispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

internal class GetSelectedBillingContactFlowUseCase(
    dispatchers: DefaultCoroutineDispatchers,
    private val getBillingContactsFlowUseCase: GetBillingContactsFlowUseCase
) : FlowUseCase<Unit, BillingContact?>(dispatchers.mainImmediate) {

    override fun run(input: Unit): Flow<BillingContact?> {
        // Emits the first selected contact in the map's value order; null when the map
        // is null, empty, or has none flagged.
        return getBillingContactsFlowUseCase.execute(Unit).map { contacts ->
            contacts?.values?.find { it.isSelected }
        }
    }
}
