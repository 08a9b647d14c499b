package com.yandex.music.view

import com.yandex.alicekit.core.cloud2.BrickLifecycleController
import com.yandex.images.ImageManagerImpl
import com.yandex.music.log.PlayerLogger

/**
 * The player shown in the small music bar. Its implementers are Kotlin classes that override the
 * values below as properties.
 */
interface SmallPlayerModel {
    val availablePlayerControls: AvailablePlayerControls

    fun getImageManager(): ImageManagerImpl

    /**
     * By default the model supplies no placeholder resource.
     */
    fun getPlaceholderResource(): Int = 0

    val playerLogger: PlayerLogger

    val viewLifecycleController: BrickLifecycleController

    /**
     * Each of these must be implemented; only getPlaceholderResource, onStart and onStop have defaults.
     */
    fun isActive(): Boolean

    fun isSupported(): Boolean

    fun next()

    fun onAttach(onDataChange: (Data) -> Unit)

    fun onClick()

    fun onClose()

    fun onDetach()

    /**
     * No-op unless the model needs a start hook.
     */
    fun onStart() {
    }

    /** No-op unless the model needs a stop hook. */
    fun onStop() {
    }

    fun pause()

    fun play()

    var activationController: MusicActivationController?

    fun stop()
}
