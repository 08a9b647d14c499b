package ru.yandex.video.player.utils

/**
 * The observers of a player. Callers notify a copy taken under the set's lock, so observers may
 * be added or removed while they are notified.
 */
class ObserverDispatcher<T> {
    @JvmField
    val observers = LinkedHashSet<T>()

    fun add(observer: T) {
        synchronized(observers) { observers.add(observer) }
    }

    fun remove(observer: T) {
        synchronized(observers) { observers.remove(observer) }
    }

    fun clear() {
        synchronized(observers) { observers.clear() }
    }
}
