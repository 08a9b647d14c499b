package com.yandex.alice.io

import java.util.Collections
import java.util.concurrent.ConcurrentHashMap

/**
 * The speech playbacks still going on, shared by the dialog's directive pipeline and its listener:
 * the spotter is started again only when none is left.
 */
class TtsTracker() {

    /** Yatagan's synthetic form of the no-argument constructor. */
    constructor(@Suppress("UNUSED_PARAMETER") unused: Int) : this()

    @JvmField
    val observers: MutableSet<Any> = Collections.newSetFromMap(ConcurrentHashMap())
}
