package com.yandex.pay.core.network.exceptions

/** A request failure that carries the id of the request it answers. */
interface NetworkRequestIdHolder {
    val requestId: String
}
