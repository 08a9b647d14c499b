/*
 * Lists the reasons a voice recognition session can be canceled; SpeechkitRecognizer.cancel stores
 * the given reason in a Canceled state.
 */
package com.yandex.alice.voice;

public enum CancelReason {
    VOICE_BUTTON_TAP,
    OUTSIDE_NEON_DIALOG_TAP,
    NEON_DIALOG_SWIPED_DOWN,
    NEON_DIALOG_BACK_PRESSED,
    ACTIVITY_PAUSED,
    CANCEL_BEFORE_RECOGNITION_START,
    SWITCHED_INCOGNITO_MODE,
    SUGGEST_CLOSED,
    ON_OMNIBOX_TAP_WHEN_SUGGEST_MICRO_IS_ACTIVE,
    NTP_BACK_PRESSED,
    NTP_OVERLAID,
    NTP_PAUSED,
    NTP_REFRESHED,
}
