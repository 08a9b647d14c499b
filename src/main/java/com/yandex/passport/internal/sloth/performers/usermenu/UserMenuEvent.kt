/*
 * Closed set of user menu events: a finished item with optional params, or a command whose
 * callback receives a nullable reply.
 */
package com.yandex.passport.internal.sloth.performers.usermenu

internal sealed interface UserMenuEvent {
    data class FinishItem(
        val item: String,
        val params: String? = null,
    ) : UserMenuEvent

    data class CommandItem(
        val command: String,
        val callback: (command: String?) -> Unit,
    ) : UserMenuEvent
}
