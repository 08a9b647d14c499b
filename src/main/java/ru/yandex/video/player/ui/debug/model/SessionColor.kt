package ru.yandex.video.player.ui.debug.model

/** Colour of the debug view's session mark behind the QR code (ZoneRules.QrCode maps each to a tint). */
enum class SessionColor {
    GREEN,
    YELLOW,
    RED,
    NONE,
}
