package com.yandex.iot.media.control.glagol

import com.yandex.iot.media.control.glagol.musix.likee.LikeManager
import kotlinx.coroutines.CoroutineScope

/**
 * Controls the playback of one glagol device: commands go through its connection, likes of the
 * current track through its like manager; the media controls launch them in supportedControllers.
 */
class GlagolDeviceController(
    val controllers: GlagolConnection,
    val supportedControllers: CoroutineScope,
    val currentController: LikeManager,
    var currentTrackId: String,
)
