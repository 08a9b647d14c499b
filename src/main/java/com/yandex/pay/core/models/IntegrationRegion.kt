package com.yandex.pay.core.models

/** Region that the payment runs in, named by the top-level domain of its links. */
enum class IntegrationRegion(val key: String) {
    RU("ru"),
}
