/*
 * Holds a like manager and a device state provider alongside a mutable device-state flow that any
 * holder of the model can read or set.
 */
package com.yandex.iot.media.control.glagol

import com.yandex.iot.media.control.core.DeviceState
import com.yandex.iot.media.control.glagol.musix.likee.LikeManager
import kotlinx.coroutines.flow.MutableStateFlow

class GlagolMediaControlModel(val likeManager: LikeManager,
                              val deviceStateProvider: GlagolDeviceStateProvider ) {

     /**
      * A StateFlow always has a current value, so collectors see Connecting until something
      * assigns a new state.
      */
     val mutableFlow = MutableStateFlow<DeviceState>(DeviceState.Connecting)

}
