package com.yandex.pay.feature.bdui.api.model

/**
 * The screen a BDUI flow opens first; FlexFragment treats the payment form apart from the others.
 */
enum class BduiScreen {
    PaymentForm,
}
