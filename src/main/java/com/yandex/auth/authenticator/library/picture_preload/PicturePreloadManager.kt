package com.yandex.auth.authenticator.library.picture_preload

/** Loads the login pictures ahead of time, so that they show at once when asked for. */
interface PicturePreloadManager {
    fun update()
}
