package com.yandex.music.view

import android.os.Looper

/**
 * The music role of the merged MusicBarSwitch: switches the bar between its controllers, showing
 * the playing one, else the first whose model is active. Lifecycle calls reach the supported
 * controllers' strategies; [listener] hears about playback on any of them.
 */
open class MusicBarSwitchController(@JvmField val controllers: List<SmallMusicBarController>) {

    @JvmField
    val supportedControllers: List<SmallMusicBarController> = controllers.filter { it.supported }

    @JvmField
    var currentController: SmallMusicBarController? = getCurrentController()

    @JvmField
    var listener: PlaybackStateListener? = null

    init {
        // Playback listeners are attached to supported controllers only.
        for (controller in supportedControllers) {
            controller.playbackStateListener = ControllerPlaybackListener(controller)
        }
    }

    fun getCurrentController(): SmallMusicBarController? =
        supportedControllers.firstOrNull { it.playing }
            ?: supportedControllers.firstOrNull { it.smallPlayerModel.isActive() }

    fun onStart() {
        for (controller in supportedControllers) {
            controller.strategy.onStart()
        }
        // A controller is chosen only after all strategies have started.
        switchController(getCurrentController())
    }

    fun onResume() {
        for (controller in supportedControllers) {
            controller.strategy.onResume()
        }
    }

    fun onPause() {
        for (controller in supportedControllers) {
            controller.strategy.onPause()
        }
    }

    fun onStop() {
        for (controller in supportedControllers) {
            controller.strategy.onStop()
        }
    }

    /** Every controller is destroyed here, unsupported ones included. */
    fun onDestroy() {
        for (controller in controllers) {
            controller.onDestroy()
        }
        listener = null
    }

    /**
     * Switches the previous controller off and stops its model, then switches [controller] on,
     * telling it whether the previous one was active. The current controller is left as it is.
     */
    fun switchController(controller: SmallMusicBarController?) {
        val previous = currentController
        var wasActive = false
        if (previous !== controller && previous != null) {
            wasActive = previous.smallPlayerModel.isActive()
            previous.strategy.switchOff()
            previous.smallPlayerModel.stop()
        }
        controller?.strategy?.switchOn(wasActive)
        currentController = controller
    }

    /** A controller that starts playing takes the bar; one that stops hands it to the next choice. */
    private inner class ControllerPlaybackListener(
        private val controller: SmallMusicBarController,
    ) : PlaybackStateListener {
        override fun onPlaybackStarted() {
            switchController(controller)
            listener?.onPlaybackStarted()
        }

        override fun onPlaybackDeactivated() {
            switchController(getCurrentController())
            listener?.onPlaybackDeactivated()
        }
    }

    companion object {
        @JvmStatic
        fun checkIsMainThread() {
            // Throws an IllegalStateException when called off the main looper.
            check(Looper.myLooper() == Looper.getMainLooper()) { "Trying attempt access to binding in background thread " }
        }
    }
}
