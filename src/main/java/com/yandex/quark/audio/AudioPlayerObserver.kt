package com.yandex.quark.audio

/**
 * Watches audio playback for the native layer, which is its only caller.
 */
interface AudioPlayerObserver
