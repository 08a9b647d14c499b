/*
 * Two unrelated uses share this type, chosen by constructor. Built with a BindingService (classId
 * 0), it takes a TokenizeResponse and calls innerVerifyBinding. Built with an action and providers
 * (classId 1), it sets accessibility semantics on a card button. owner, payload and handler hold
 * different types for each classId and are cast on invoke, so an instance only accepts the
 * argument type of its own branch.
 */
package com.yandex.xplat.payment.sdk

import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.onClick
import androidx.compose.ui.semantics.role
import com.yandex.browser.autofill.accessorysheet.cards.viewmodel.CardsAccessorySheetViewModelNumberProvider
import com.yandex.browser.onboarding.PopupViewControllerAdapterFactoryCreateLambda0
import com.yandex.xplat.common.MapJSONItem
import unicorn.core.StoreLambda2

class VerifyBindingFunction private constructor(
    val classId: Int,
    val owner: Any?,
    val text: String,
    val payload: Any?,
    val flag: Boolean,
    val handler: Any?
) : (Any?) -> Any? {

    constructor(
        text: String,
        flag: Boolean,
        action: Function0<*>,
        numberProvider: CardsAccessorySheetViewModelNumberProvider,
        onSelect: Function1<*, *>
    ) : this(1, action, text, numberProvider, flag, onSelect)

    constructor(
        service: BindingService,
        text: String,
        tokenizationContext: MapJSONItem,
        flag: Boolean,
        callback: MobileChallengeCallback
    ) : this(0, service, text, tokenizationContext, flag, callback)

    override fun invoke(arg: Any?): Any? {
        return when (classId) {
            0 -> {
                val service = owner as BindingService
                val tokenizationContext = payload as MapJSONItem
                val callback = handler as MobileChallengeCallback
                val response = arg as TokenizeResponse
                val requestId = service.requestId.invoke() as String
                val result = response.result
                // text becomes promoId and flag becomes sdkAlreadyVerifiedCard. verificationId,
                // orderId and sessionId are null here, unlike TokenizeVerifyFunction, which passes
                // them through. The result is flattened into StoreLambda2 together with the
                // service, callback and text.
                service.innerVerifyBinding(
                    requestId,
                    text,
                    null,
                    result,
                    tokenizationContext,
                    flag,
                    null,
                    null
                ).addFlatteningHandler(StoreLambda2(service, callback, text, 4))
            }
            else -> {
                val action = owner as Function0<*>
                val numberProvider = payload as CardsAccessorySheetViewModelNumberProvider
                val onSelect = handler as Function1<*, *>
                val receiver = arg as SemanticsPropertyReceiver
                // Marks the node as a button whose content description is text. A click runs a
                // lambda that captures flag, action, numberProvider and onSelect.
                receiver.role = Role.Button
                receiver.contentDescription = text
                receiver.onClick(
                    action = PopupViewControllerAdapterFactoryCreateLambda0(flag, action, numberProvider, onSelect)
                )
                Unit
            }
        }
    }
}
