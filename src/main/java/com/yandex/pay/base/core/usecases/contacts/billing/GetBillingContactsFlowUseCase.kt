/*
 * Exposes billing contacts as a flow of maps keyed by contact id, derived from a contacts-state
 * flow. A state of the Data variant maps to its contacts map, and any other state maps to null. It
 * runs on the main-immediate dispatcher and feeds the selected-contact flow, which searches these
 * map values.
 */
package com.yandex.pay.base.core.usecases.contacts.billing

import com.galraro.cookies.domain.FlowUseCase
import com.yandex.pay.base.core.models.contacts.`BillingContactsState$Data`
import com.yandex.pay.base.core.models.contacts.BillingContact
import com.yandex.pay.base.core.usecases.cards.GetSbpTokensUseCase
import com.yandex.pay.core.network.models.contacts.ContactId
import com.yandex.pay.core.utils.coroutines.DefaultCoroutineDispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

internal class GetBillingContactsFlowUseCase(
    dispatchers: DefaultCoroutineDispatchers,
    private val getBillingContactsStateFlowUseCase: GetSbpTokensUseCase
) : FlowUseCase<Unit, Map<ContactId, BillingContact>?>(dispatchers.mainImmediate) {

    /**
     * Every upstream emission produces a downstream emission, even when the resulting map is
     * unchanged, since no deduplication is applied.
     */
    override fun run(input: Unit): Flow<Map<ContactId, BillingContact>?> {
        // Initial emits null rather than an empty map; otherwise the state's contacts map is
        // emitted.
        return getBillingContactsStateFlowUseCase.execute(Unit).map { (it as? `BillingContactsState$Data`)?.value }
    }
}
