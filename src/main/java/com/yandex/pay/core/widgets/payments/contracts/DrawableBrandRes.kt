package com.yandex.pay.core.widgets.payments.contracts

/** Marks an Int that is the drawable resource of a card's payment system logo. */
@Retention(AnnotationRetention.SOURCE)
@Target(AnnotationTarget.PROPERTY, AnnotationTarget.VALUE_PARAMETER, AnnotationTarget.FIELD)
annotation class DrawableBrandRes
