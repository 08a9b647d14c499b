/*
 * Turns three flag strings into sets of track ids, each "host+path", that QrResolver matches
 * against scanned URIs.
 */
package com.yandex.auth.authenticator.library.qr

import com.yandex.auth.authenticator.experiments.FlagRepository
import com.yandex.auth.authenticator.experiments.KeyFlags

class TrackWithQrMapper(private val flagRepository: FlagRepository) {

    val prodTracks: Set<String> get() {
        // Read anew on every access; the cast throws if the flag is not a String, and entries are
        // not trimmed, so "a/x, b/y" gives "a/x" and " b/y".
        val flag = flagRepository[KeyFlags.TRACKS_WITH_AUTH_QR_PROD] as String
        return flag.split(",").toSet()
    }

    val testTracks: Set<String> get() {
        val flag = flagRepository[KeyFlags.TRACKS_WITH_AUTH_QR_TEST] as String
        return flag.split(",").toSet()
    }

    val rcTracks: Set<String> get() {
        val flag = flagRepository[KeyFlags.TRACKS_WITH_AUTH_QR_RC] as String
        return flag.split(",").toSet()
    }
}
