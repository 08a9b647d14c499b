/*
 * Links callers to MainStore's notification list. publish and remove dispatch intents, while the
 * listen methods stream matching fresh notifications out of every emitted state and can remove
 * each one as it is delivered.
 */
package com.yandex.auth.authenticator.notifications

import com.yandex.auth.authenticator.store.main.MainStore
import com.yandex.auth.authenticator.store.main.intents.NotificationIntents
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.asFlow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.flatMapConcat
import kotlinx.coroutines.flow.onEach
import kotlin.reflect.KClass
import com.arkivanov.mvikotlin.extensions.coroutines.states

class NotificationsManager(val store: MainStore) {

    inline fun <reified T : Notification> listenToNotificationOf(
        autoremove: Boolean = true
    ): Flow<Notification> {
        return listenToNotificationOf(T::class, autoremove)
    }

    fun listenToNotificationOf(
        kClass: KClass<*>,
        autoremove: Boolean = true
    ): Flow<Notification> =
        listenToNotificationsOf(listOf(kClass), autoremove)

    /**
     * Matching uses exact runtime classes, so passing Notification::class itself matches nothing.
     * Every state emission replays its whole list. With autoremove false, a notification is
     * emitted again on each state change until it is removed or goes stale. With autoremove true,
     * each delivery dispatches a removal intent.
     */
    fun listenToNotificationsOf(classes: List<KClass<*>>, autoremove: Boolean = true): Flow<Notification> =
        classes.toSet()
            .let { classesSet ->
                store.states
                    .flatMapConcat { it.notifications.asFlow() }
                    .filter { classesSet.contains(it::class) && it.isFresh() }
                    .onEach { if (autoremove) remove(it) }
            }

    fun publish(notification: Notification) {
        store.accept(NotificationIntents.AddNotification(notification))
    }

    fun remove(notification: Notification) {
        store.accept(NotificationIntents.RemoveNotification(notification))
    }
}
