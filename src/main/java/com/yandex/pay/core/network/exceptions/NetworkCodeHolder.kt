package com.yandex.pay.core.network.exceptions

/** A request failure that carries the HTTP code of the response. */
interface NetworkCodeHolder {
    val code: Int
}
