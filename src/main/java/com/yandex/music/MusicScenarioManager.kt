package com.yandex.music

import com.yandex.music.view.MusicActivationController

/**
 * The music scenario that the mini player drives. Music is unsupported here: StubMusicManager
 * never hands one out, so no implementation ships.
 */
interface MusicScenarioManager {
    val isActive: Boolean
    var listener: Any?

    fun addListener(listener: MusicActivationController)

    fun setActivationController(controller: MusicActivationController)

    fun stop()
}
