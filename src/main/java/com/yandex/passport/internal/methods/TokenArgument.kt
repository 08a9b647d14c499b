/*
 * Wraps a value together with the handler that marshals it, taking the handler from a track id, a
 * numeric kind or an explicit argument; cell maps a stored string back to a stash cell.
 */
package com.yandex.passport.internal.methods

import com.yandex.passport.internal.entities.TrackId
import com.yandex.passport.internal.stash.StashCell

class TokenArgument : HandlerArgument {
    constructor(trackId: TrackId) : super(UriHandler.TRACK_ID, trackId)
    constructor(value: String?, kind: Int) : super(handlerFor(kind), value)
    constructor(handler: ArgumentHandler, value: Any?) : super(handler, value)

    /**
     * Casts the value to a nullable string and returns the first StashCell with an equal value; a
     * non-string value throws ClassCastException, and no match throws IllegalArgumentException.
     */
    val cell: StashCell
        get() {
            val cellValue = value as String?
            return requireNotNull(StashCell.values().firstOrNull { it.value == cellValue }) { "no such cell $value" }
        }

    private companion object {
        // 4: stash value, 7: track id string, anything else: stash cell
        fun handlerFor(kind: Int): ArgumentHandler = when (kind) {
            4 -> ClientIdHandler.STASH_VALUE
            7 -> HostHandler.TRACK_ID
            else -> HostHandler.STASH_CELL
        }
    }
}
