/*
 * Holds the headers and track ids for the tracks info request; toString prints both fields in that
 * order.
 */
package com.yandex.iot.media.control.music.requests

import com.yandex.iot.media.control.music.MusicHeaders

internal data class `TracksInfoRequest$Params`(val headers: MusicHeaders, val trackIds: List<String>) {
    override fun toString(): String = "Params(headers=$headers, trackIds=$trackIds)"
}
