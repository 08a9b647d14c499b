package com.yandex.music.view

/**
 * Passes the font list straight to MusicBarSwitch and adds no behavior of its own.
 */
class DefaultMusicBarSwitch(
    customFontList: List<*>,
) : MusicBarSwitch(customFontList)
