package com.yandex.pay.core.network.exceptions

/** A request failure that carries a text describing it. */
interface NetworkCommonHolder {
    val details: String?
}
