package ru.yandex.video.player.impl.tracking.event

/**
 * Kind of a tracking event; MostRecent.getEventType gives each its wire name ("event", "error",
 * "fatal").
 */
enum class EventType {
    EVENT,
    ERROR,
    FATAL_ERROR
}
