/*
 * Marker interface for speech states; Idle, Listening, Speaking and Thinking implement it.
 */
package com.yandex.quark.alice;

public interface AliceSpeechState {}
