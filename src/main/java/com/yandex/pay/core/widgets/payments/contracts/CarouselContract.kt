package com.yandex.pay.core.widgets.payments.contracts

/** An item shown in the payment methods carousel. */
interface CarouselContract
