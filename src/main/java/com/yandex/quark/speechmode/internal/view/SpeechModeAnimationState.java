/*
 * Marker type shared by the singleton animation states passed to updateState.
 */
package com.yandex.quark.speechmode.internal.view;

public interface SpeechModeAnimationState {
}
