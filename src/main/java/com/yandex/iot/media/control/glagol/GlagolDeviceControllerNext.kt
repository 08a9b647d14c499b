/*
 * Extension functions give GlagolDeviceController its playback controls (next, stop, play, play
 * music, previous and volume). Each one is a suspend function that builds a single new command
 * object and passes it to controllers.sendCommand. They share no state of their own beyond that
 * controllers property.
 */
package com.yandex.iot.media.control.glagol

import ru.yandex.quasar.glagol.conversation.NextCommand
import ru.yandex.quasar.glagol.conversation.PlayCommand
import ru.yandex.quasar.glagol.conversation.PlayMusicCommand
import ru.yandex.quasar.glagol.conversation.PrevCommand
import ru.yandex.quasar.glagol.conversation.StopCommand
import ru.yandex.quasar.glagol.conversation.VolumeCommand

suspend fun GlagolDeviceController.next() {
    controllers.sendCommand(NextCommand())
}
suspend fun GlagolDeviceController.sendStop() {
    this.controllers.sendCommand(StopCommand())
}
suspend fun GlagolDeviceController.sendPlay() {
     this.controllers.sendCommand(PlayCommand())
}
suspend fun GlagolDeviceController.sendPlayMusic() {
     this.controllers.sendCommand(PlayMusicCommand())
}


suspend fun GlagolDeviceController.sendPrev() {
      this.controllers.sendCommand(PrevCommand())
}

/** Sets the device volume, from 0 to 1 as the media controls step it. */
suspend fun GlagolDeviceController.setVolume(volume: Float) {
    // VolumeCommand is built from a Double, so the Float is widened before sending; 0.5f, for
    // example, becomes 0.5.
    this.controllers.sendCommand(VolumeCommand(volume.toDouble()))
}
