package ru.yandex.video.player.tracks;

/**
 * One of the player's tracks (video, audio or subtitles), as PlayerObserver.onTracksChanged
 * reports them; the player's own track type implements it.
 */
public interface Track {
}
