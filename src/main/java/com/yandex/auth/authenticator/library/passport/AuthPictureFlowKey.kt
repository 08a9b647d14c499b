/*
 * Maps each picture-flow value to its fixed string key.
 */
package com.yandex.auth.authenticator.library.passport

enum class AuthPictureFlowKey(
    val key: String
) {
    SELECTED_PICTURE("selected_2fa_picture"),
    SELECTED_NUMBER("selected_number")
}
