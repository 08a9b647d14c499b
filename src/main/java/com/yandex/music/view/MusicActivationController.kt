package com.yandex.music.view

import com.yandex.onboarding.PopupRegistry

/**
 * The music bar's activation controller: built by the strategy for its theme and popup registry,
 * and handed to the player model between the strategy's start and stop.
 */
class MusicActivationController(
    val strategy: Strategy,
    val theme: SmallMusicTheme,
    val popupRegistry: PopupRegistry?,
)
