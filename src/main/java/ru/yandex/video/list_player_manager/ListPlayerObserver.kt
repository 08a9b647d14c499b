package ru.yandex.video.list_player_manager

/**
 * Playback events of a list player, as its observers receive them (ListYandexDivPlayer's
 * DelegatePlayerObserver turns each into a DivPlayer.Observer call).
 */
interface ListPlayerObserver {
    fun onLoadingStart()

    fun onPausePlayback()

    fun onPlaybackEnded()

    fun onPlaybackError()

    fun onPlaybackProgress(position: Long)

    fun onResumePlayback()
}
