/*
 * Receives phrase spotter events: a spotted phrase, the spotter starting, and errors with a code
 * and message.
 */
package com.yandex.alice.voice;

public interface SpotterListener {
    void onPhraseSpotted(String phrase);

    void onSpotterStarted();

    void onError(int code, String message);
}
