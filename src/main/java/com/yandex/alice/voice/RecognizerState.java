/*
 * Common base for the recognizer states that SpeechkitRecognizer publishes; it holds no data.
 */
package com.yandex.alice.voice;

public abstract class RecognizerState {}
