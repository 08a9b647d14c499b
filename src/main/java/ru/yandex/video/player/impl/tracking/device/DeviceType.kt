package ru.yandex.video.player.impl.tracking.device

/** The kind of device the player reports in its tracking events. */
enum class DeviceType {
    OTHER,
    EMULATOR,
}
