package ru.yandex.video.player.ui.debug.model

/**
 * Display switches of the player's debug view, built as PlayerDebugViewFlags(true, true) by the
 * default of LocalPlayerDebugViewFlags. No file reads a flag by name, so the two stay private.
 */
data class PlayerDebugViewFlags(
    private val flag0: Boolean,
    private val flag1: Boolean,
)
