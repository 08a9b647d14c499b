/*
 * Wraps one of four different use cases behind a single UseCase<Any, Any?> and chooses what to do
 * from the runtime type of the wrapped object. The constructor that is called fixes both the
 * wrapped use case and the dispatcher the base UseCase runs on. run(Any) checks the stored type
 * and either returns the first value of a flow-returning use case or hands off to one of the typed
 * run overloads, which cast the stored object again.
 */
package com.yandex.pay.base.core.usecases.cards

import com.galraro.cookies.domain.UseCase
import com.yandex.pay.base.core.models.cards.UserCard
import com.yandex.pay.base.core.models.contacts.Contact
import com.yandex.pay.base.core.usecases.contacts.billing.GetBillingContactsFlowUseCase
import com.yandex.pay.base.core.usecases.contacts.billing.GetOwnerServiceUseCase
import com.yandex.pay.base.core.usecases.contacts.billing.GetSelectedBillingContactFlowUseCase
import com.yandex.pay.core.utils.coroutines.DefaultCoroutineDispatchers
import kotlinx.coroutines.flow.firstOrNull

internal class GetCurrentDefaultCardUseCase : UseCase<Any, Any?> {

    // The wrapped use case; its type decides what run does.
    private val defaultPaymentMethodUseCase: Any

    constructor(
        dispatchers: DefaultCoroutineDispatchers,
        defaultPaymentMethodUseCase: GetDefaultPaymentMethodUseCase
    ) : super(dispatchers.mainImmediate) {
        this.defaultPaymentMethodUseCase = defaultPaymentMethodUseCase
    }

    constructor(
        dispatchers: DefaultCoroutineDispatchers,
        defaultPaymentMethodUseCase: GetSelectedBillingContactFlowUseCase,
    ) : super(dispatchers.mainImmediate) {
        this.defaultPaymentMethodUseCase = defaultPaymentMethodUseCase
    }

    constructor(
        dispatchers: DefaultCoroutineDispatchers,
        defaultPaymentMethodUseCase: GetBillingContactsFlowUseCase
    ) : super(dispatchers.mainImmediate) {
        this.defaultPaymentMethodUseCase = defaultPaymentMethodUseCase
    }

    /**
     * Only this constructor uses the io dispatcher, and an instance built this way answers run by
     * comparing owner services.
     */
    constructor(
        dispatchers: DefaultCoroutineDispatchers,
        defaultPaymentMethodUseCase: GetOwnerServiceUseCase
    ) : super(dispatchers.io) {
        this.defaultPaymentMethodUseCase = defaultPaymentMethodUseCase
    }

    override suspend fun run(param: Any): Any? {
        // The casts of param here are preconditions: pass Unit when a
        // GetDefaultPaymentMethodUseCase is wrapped and a Contact when a GetOwnerServiceUseCase is
        // wrapped, which reaches the else branch; the two billing-contact cases ignore param.
        return when (val useCase = defaultPaymentMethodUseCase) {
            is GetDefaultPaymentMethodUseCase -> run(param as Unit)
            is GetBillingContactsFlowUseCase -> useCase.execute(Unit).firstOrNull()
            is GetSelectedBillingContactFlowUseCase -> useCase.execute(Unit).firstOrNull()
            else -> run(param as Contact)
        }
    }

    suspend fun run(param: Contact): Boolean {
        // Returns true only when the contact's ownerService equals, by ==, the value the wrapped
        // owner-service use case returns.
        return param.ownerService == (defaultPaymentMethodUseCase as GetOwnerServiceUseCase)
            .execute(Unit)
    }

    suspend fun run(param: Unit): UserCard? {
        // Suspends until the default-method flow first emits, then keeps the value only if it is a
        // UserCard, so an SBP token or a null default gives null.
        return (defaultPaymentMethodUseCase as GetDefaultPaymentMethodUseCase)
            .execute(Unit)
            .firstOrNull() as? UserCard
    }
}
