package com.yandex.music.view

/**
 * @property controls список отображаемых контролов.
 */
data class AvailablePlayerControls(val controls: List<PlayerControl>)
