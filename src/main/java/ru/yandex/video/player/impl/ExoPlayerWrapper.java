package ru.yandex.video.player.impl;

/**
 * The hidden (preloaded) player that PlayerObserver.onHidedPlayerReady hands to observers.
 */
public class ExoPlayerWrapper {
}
