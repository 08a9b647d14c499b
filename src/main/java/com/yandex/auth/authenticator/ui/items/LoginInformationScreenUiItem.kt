package com.yandex.auth.authenticator.ui.items

/**
 * UI model of login information view
 */
class LoginInformationScreenUiItem internal constructor(
    val avatar: AvatarUiItem,
    val login: String,
    val details: String?)
