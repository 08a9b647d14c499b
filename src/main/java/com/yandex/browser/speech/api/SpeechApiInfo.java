/*
 * Exposes the version string with its dots removed, giving "3301".
 */
package com.yandex.browser.speech.api;

public final class SpeechApiInfo {
    public static final String VERSION = "330.1".replace(".", "");
}
