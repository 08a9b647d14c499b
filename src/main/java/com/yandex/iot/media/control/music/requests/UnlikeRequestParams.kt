/*
 * Holds the unlike request arguments, with the same fields as LikeRequest.Params. Its toString
 * also starts with "Params(" and renders direction through directionName.
 */
package com.yandex.iot.media.control.music.requests

import com.yandex.div.zoom.`ZoomState$EnumUnboxingLocalUtility`
import com.yandex.iot.media.control.music.MusicHeaders

internal data class `UnlikeRequest$Params`(
    val headers: MusicHeaders,
    val userId: String,
    val direction: Int,
    val trackId: String
) {
    override fun toString(): String =
        "Params(headers=$headers, userId=$userId, direction=" +
            "${`ZoomState$EnumUnboxingLocalUtility`.directionName(direction)}, trackId=$trackId)"
}
