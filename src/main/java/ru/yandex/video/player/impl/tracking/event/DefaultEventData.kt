package ru.yandex.video.player.impl.tracking.event

/**
 * Extra data attached to a tracking event; the default is empty (no file reads a field of it).
 */
class DefaultEventData
