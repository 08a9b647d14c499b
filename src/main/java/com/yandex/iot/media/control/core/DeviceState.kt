/*
 * Models a device's connection as one of three states: connecting, failed with a DeviceError, or
 * connected with a controller and separate StateFlows for media, volume, repeat, shuffle and
 * covers. Error and Connected define equals, hashCode and toString by hand. This gives them value
 * equality, so two separately built states holding the same parts compare as equal.
 */
package com.yandex.iot.media.control.core

import com.yandex.iot.media.control.glagol.GlagolDeviceController

import kotlinx.coroutines.flow.StateFlow

sealed interface DeviceState {
  object Connecting : DeviceState

  class Error(
    val errorType: DeviceError
  ) : DeviceState {
    override fun equals(other: Any?): Boolean = other is Error && this.errorType == other.errorType

    override fun hashCode(): Int = errorType.hashCode()

    override fun toString(): String = "Error(errorType=$errorType)"
  }

  class Connected(
    val deviceName: String,
    val deviceController: GlagolDeviceController,
    val mediaState: StateFlow<MediaState>,
    val volumeState: StateFlow<VolumeState?>,
    val repeatState: StateFlow<PendingState>,
    val shuffleState: StateFlow<PendingState>,
    val mediaCoversState: StateFlow<MediaCovers>
  ) : DeviceState {
    /**
     * The flow fields are compared by the flows' own equals, not by the values they currently
     * hold, so changes inside the flows never affect equality.
     */
    override fun equals(other: Any?): Boolean = when {
      this === other -> true
      other !is Connected -> false
      else -> true
        && deviceName == other.deviceName
        && deviceController == other.deviceController
        && mediaState == other.mediaState
        && volumeState == other.volumeState
        && repeatState == other.repeatState
        && shuffleState == other.shuffleState
        && mediaCoversState == other.mediaCoversState
    }

    /**
     * Fields are mixed in the same order as equals with multiplier 31, so states that compare
     * equal also hash equally.
     */
    override fun hashCode(): Int {
      var result = deviceName.hashCode()
      result = 31 * result + deviceController.hashCode()
      result = 31 * result + mediaState.hashCode()
      result = 31 * result + volumeState.hashCode()
      result = 31 * result + repeatState.hashCode()
      result = 31 * result + shuffleState.hashCode()
      result = 31 * result + mediaCoversState.hashCode()
      return result
    }

    override fun toString(): String = "Connected(" +
      "deviceName=$deviceName" +
      ", deviceController=$deviceController" +
      ", mediaState=$mediaState" +
      ", volumeState=$volumeState" +
      ", repeatState=$repeatState" +
      ", shuffleState=$shuffleState" +
      ", mediaCoversState=$mediaCoversState" +
      ")"
  }
}
