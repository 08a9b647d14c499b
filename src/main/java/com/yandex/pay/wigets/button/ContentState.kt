package com.yandex.pay.wigets.button

/** What the payment button shows. */
internal enum class ContentState {
    CONTENT,
}
