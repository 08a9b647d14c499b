/*
 * Empty interface grouping the Idle, Listening, Speaking and Thinking states under one type.
 */
package com.yandex.quark.speechmode.internal.domain;

public interface SpeechModeSpeechState {
}
