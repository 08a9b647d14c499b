package com.yandex.auth.authenticator.library.ui.components.controls

/**
 * The sizes are plain Ints, and being private, only this file can read them.
 */
private object Constants {
    const val SPACER_SIZE: Int = 6
    const val IMAGE_SIZE: Int = 94
}
