package ru.yandex.video.player

/** A video player of the player SDK, as its users reach it: volume, mute state and observers. */
interface YandexPlayer {
    fun getVolume(): Float

    fun isMuted(): Boolean

    fun addObserver(observer: PlayerObserver)

    fun removeObserver(observer: PlayerObserver)
}
