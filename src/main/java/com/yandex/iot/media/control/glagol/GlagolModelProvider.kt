/*
 * Groups a connection manager, a like manager and a deviceStateProvider in one holder with no
 * behaviour of its own.
 */
package com.yandex.iot.media.control.glagol

import com.yandex.iot.media.control.glagol.musix.likee.LikeManager
import com.yandex.passport.data.network.GetConfigRequest_Factory

class GlagolModelProvider(
    val connectionManager: GlagolConnectionManager,
    val likeManager: LikeManager,
    val deviceStateProvider: GetConfigRequest_Factory,
) {
}
