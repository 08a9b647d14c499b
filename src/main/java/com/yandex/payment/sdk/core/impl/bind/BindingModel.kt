package com.yandex.payment.sdk.core.impl.bind

import com.yandex.xplat.payment.sdk.BindingService

/** The binding state of the payment kit over its binding service. */
class BindingModel(val bindingService: BindingService)
