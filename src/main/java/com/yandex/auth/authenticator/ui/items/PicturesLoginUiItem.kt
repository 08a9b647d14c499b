package com.yandex.auth.authenticator.ui.items

/**
 * UI model of a pictures login with its location and progress
 */
class PicturesLoginUiItem internal constructor(val pictures: PicturesUiItem,
                                               val location: String?,
                                               val progress: Float)
