/*
 * Lists the app themes: light, dark, or following the system.
 */
package com.yandex.auth.authenticator.ui.items

enum class AppTheme {
    LIGHT,
    DARK,
    SYSTEM,
    ;

    companion object
}
