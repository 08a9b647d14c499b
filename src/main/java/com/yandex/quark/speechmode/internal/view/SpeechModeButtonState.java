/*
 * Marker type shared by the singleton button states MicActive, MicMuted and Restart.
 */
package com.yandex.quark.speechmode.internal.view;

public interface SpeechModeButtonState {
}
