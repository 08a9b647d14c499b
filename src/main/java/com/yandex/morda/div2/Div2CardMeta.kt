package com.yandex.morda.div2

/**
 * A card's lifetimes in milliseconds after its download: [ttl] until it is requested again, [ttv]
 * until it is no longer shown.
 */
class Div2CardMeta(@JvmField val ttl: Long, @JvmField val ttv: Long)
