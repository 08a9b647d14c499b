/*
 * Subtitle states held by the controller's delegate and published by SubtitlesBlockViewModel.
 */
package com.yandex.browser.videotranslate.configurator.subtitles;

public enum SubtitlesDelegate$State {
    UNAVAILABLE,
    DISABLED,
    LOADING,
    LOADED,
    ENABLED
}
