package com.yandex.alice.oknyx;

/** Hears taps on the classic Oknyx button; the state shown at the tap picks the method. */
public interface OknyxClickListener {
    void onIdlerClick();

    void onBusyClick();

    void onRecognizerClick();

    void onVocalizerClick();

    void onCountdownClick();

    void onSubmitTextClick();
}
