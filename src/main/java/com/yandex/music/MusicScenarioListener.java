package com.yandex.music;

/**
 * Listener that MusicScenarioObserverImpl keeps; like MusicListener it declares no methods.
 */
public interface MusicScenarioListener {
}
