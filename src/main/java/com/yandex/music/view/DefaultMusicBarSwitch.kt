package com.yandex.music.view

/**
 * Passes the list of bar controllers straight to MusicBarSwitchController and adds no behavior of its own.
 */
class DefaultMusicBarSwitch(
    controllers: List<SmallMusicBarController>,
) : MusicBarSwitchController(controllers)
