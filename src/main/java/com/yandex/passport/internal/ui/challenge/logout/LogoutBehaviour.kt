package com.yandex.passport.internal.ui.challenge.logout

/**
 * What a logout drops: the client token only, or the X token as well. It travels to the logout
 * screen in its intent extras under "passport-logout-behaviour".
 */
enum class LogoutBehaviour {
    DROP_CLIENT_TOKEN,
    DROP_X_TOKEN,
}
