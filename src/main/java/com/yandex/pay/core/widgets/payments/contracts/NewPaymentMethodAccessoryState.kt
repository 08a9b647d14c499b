package com.yandex.pay.core.widgets.payments.contracts

/** Marks an Int that is the accessory state of a new payment method item: 1 selected, 2 unselected, 3 locked. */
@Retention(AnnotationRetention.SOURCE)
@Target(AnnotationTarget.PROPERTY, AnnotationTarget.VALUE_PARAMETER, AnnotationTarget.FIELD)
annotation class NewPaymentMethodAccessoryState
