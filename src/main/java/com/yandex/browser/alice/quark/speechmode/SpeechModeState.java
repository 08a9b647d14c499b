/*
 * Marker interface with no members, implemented by the Error, Initial and Loaded speech mode
 * states.
 */
package com.yandex.browser.alice.quark.speechmode;

public interface SpeechModeState {
}
