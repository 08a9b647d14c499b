package com.yandex.xplat.payment.sdk

import com.yandex.payment.sdk.core.impl.google.GooglePayWrapper

/**
 * Holds what one payment's requests share: the billing service that processes them, the Google
 * Pay wrapper (null without Google Pay data), the event reporter, the payment methods decorator,
 * the initialization params and the factory's boolean setting.
 */
class PaymentRequestSynchronizer(
    @JvmField val billingProcessing: BillingService,
    @JvmField val googlePayWrapper: GooglePayWrapper?,
    @JvmField val eventReporter: ExtendedEventReporter,
    @JvmField val paymentMethodsDecorator: PaymentMethodsDecorator,
    @JvmField val initializationParams: InitializationParams,
    @JvmField val flag: Boolean,
)
