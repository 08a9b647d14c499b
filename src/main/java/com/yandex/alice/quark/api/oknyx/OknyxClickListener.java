/*
 * Click callbacks for Oknyx, one for each state: idle, recognizer, vocalizer, countdown, submit
 * text and busy.
 */
package com.yandex.alice.quark.api.oknyx;

public interface OknyxClickListener {
    void onIdlerClick();

    void onRecognizerClick();

    void onVocalizerClick();

    void onCountdownClick();

    void onSubmitTextClick();

    void onBusyClick();
}
