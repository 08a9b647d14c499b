/*
 * Holds the four arguments of the likes library request. Being a data class, its equality uses all
 * fields, and toString prints "Params(" with direction rendered through directionName.
 */
package com.yandex.iot.media.control.music.requests

import com.yandex.div.zoom.`ZoomState$EnumUnboxingLocalUtility`
import com.yandex.iot.media.control.music.MusicHeaders

internal data class `GetLikesLibraryRequest$Params`(
    val headers: MusicHeaders,
    val userId: String,
    val direction: Int,
    val revision: Int?
) {
    override fun toString(): String =
        "Params(headers=$headers, userId=$userId, direction=" +
            "${`ZoomState$EnumUnboxingLocalUtility`.directionName(direction)}, revision=$revision)"
}
