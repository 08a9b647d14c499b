package com.yandex.music.view

/** Runs the player action each control of the small music bar stands for. */
internal class ClickHandler(
    private val play: () -> Any?,
    private val close: () -> Any?,
    private val pause: () -> Any?,
    private val next: () -> Any?,
    private val click: () -> Any?,
) {
    fun onPlay() {
        play()
    }

    fun onClose() {
        close()
    }

    fun onPause() {
        pause()
    }

    fun onNext() {
        next()
    }

    fun onClick() {
        click()
    }
}
