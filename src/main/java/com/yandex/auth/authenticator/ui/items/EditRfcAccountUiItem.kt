/*
 * Carries only the login for editing an Rfc account.
 */
package com.yandex.auth.authenticator.ui.items

class EditRfcAccountUiItem(
    val login: String,
)
