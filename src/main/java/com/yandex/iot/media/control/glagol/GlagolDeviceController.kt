package com.yandex.iot.media.control.glagol

import com.yandex.iot.media.control.glagol.musix.likee.LikeManager

/**
 * Controls the playback of one glagol device: commands go through its connection, likes of the
 * current track through its like manager.
 */
class GlagolDeviceController(
    val controllers: GlagolConnection,
    val currentController: LikeManager,
    var currentTrackId: String,
)
