/*
 * Like, dislike and shuffle toggles. Like and dislike act on currentTrackId through
 * currentController, while shuffle is sent through controllers as a command.
 */
package com.yandex.iot.media.control.glagol

import ru.yandex.quasar.glagol.conversation.ShuffleCommand

suspend fun GlagolDeviceController.setLike(like: Boolean) {

    if (like) {
        this.currentController.like(currentTrackId)
    }
    else {
        this.currentController.unlike(currentTrackId)
    }
}

/**
 * True marks the current track disliked, and false removes that mark.
 */
suspend fun GlagolDeviceController.disLike(like: Boolean) {
    if (like) {
        this.currentController.dislike(currentTrackId)
    }
    else {
       this.currentController.undislike(currentTrackId)
    }
}

suspend fun GlagolDeviceController.shuffle(like: Boolean) {
    this.controllers.sendCommand(ShuffleCommand(like))
}
