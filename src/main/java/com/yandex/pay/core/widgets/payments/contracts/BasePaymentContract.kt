package com.yandex.pay.core.widgets.payments.contracts

/** A payment item that the payment screen's lists show. */
interface BasePaymentContract
