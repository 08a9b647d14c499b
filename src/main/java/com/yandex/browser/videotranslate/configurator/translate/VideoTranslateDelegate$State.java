/*
 * Four UI states of the video translation block; the view model starts at DISABLED.
 */
package com.yandex.browser.videotranslate.configurator.translate;

public enum VideoTranslateDelegate$State {
    UNAVAILABLE,
    IN_PROGRESS,
    ENABLED,
    DISABLED,
    ;
}
