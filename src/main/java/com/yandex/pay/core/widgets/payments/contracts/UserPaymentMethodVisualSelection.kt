package com.yandex.pay.core.widgets.payments.contracts

/** Marks an Int that tells whether a payment method in the carousel is selected. */
@Retention(AnnotationRetention.SOURCE)
@Target(AnnotationTarget.PROPERTY, AnnotationTarget.VALUE_PARAMETER, AnnotationTarget.FIELD)
annotation class UserPaymentMethodVisualSelection
