/*
 * Holds one shared flow through which user menu events reach collectors.
 */
package com.yandex.passport.internal.sloth.performers.usermenu

import kotlinx.coroutines.flow.MutableSharedFlow

internal class UserMenuEventSender {
    /**
     * Has no replay or buffer, so events emitted while nothing collects are dropped.
     */
    val events = MutableSharedFlow<UserMenuEvent>()
}
