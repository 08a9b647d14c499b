/*
 * Three voice assistant modes, with NONE first in declaration order.
 */
package com.yandex.browser.speech;

public enum VoiceAssistantStateController$VoiceAssistant {
    NONE,
    VOICE_INPUT,
    ALICE;
}
