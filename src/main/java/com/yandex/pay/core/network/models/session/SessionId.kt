package com.yandex.pay.core.network.models.session

/** Identifier of one payment session, sent with each backend request. */
data class SessionId(@JvmField val value: String)
