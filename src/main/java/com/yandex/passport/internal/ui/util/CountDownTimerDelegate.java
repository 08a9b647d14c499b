/*
 * Drives a resend button for a confirmation code. The constructor attaches a click listener and
 * creates a Runnable counter updater, both built around this delegate. updateResendButton then
 * picks between two outcomes by the resendButtonClicked flag: it shows the plain resend label, or
 * it reschedules the updater on a main-thread Handler.
 */
package com.yandex.passport.internal.ui.util;

import android.os.Handler;
import android.os.Looper;
import android.widget.Button;

import androidx.annotation.NonNull;

import com.yandex.passport.R;

import kotlin.jvm.functions.Function0;

public final class CountDownTimerDelegate {
    public final Button button;
    public final Function0 buttonClicked;
    public final int buttonTextId;
    public final int buttonTemplateId;
    public final Handler handler;
    public final CountDownTimerDelegate$CounterUpdater repeatConfirmationCodeCounterUpdater;
    public boolean resendButtonClicked;
    public long denyResendUntil;

    public CountDownTimerDelegate(@NonNull final Button button, @NonNull Function0 buttonClicked) {
        this.button = button;
        this.buttonClicked = buttonClicked;
        buttonTextId = R.string.passport_sms_resend_button;
        buttonTemplateId = R.string.passport_sms_resend_button_placeholder;

        // Bound to the main looper, so the posted updater runs on the UI thread, where the Button
        // may be touched, whichever thread calls updateResendButton.
        handler = new Handler(Looper.getMainLooper());
        button.setOnClickListener(new CountDownTimerDelegate$ResendClickListener(this));
        repeatConfirmationCodeCounterUpdater = new CountDownTimerDelegate$CounterUpdater(this);
    }

    public final void updateResendButton() {
        // With the flag false only the static label is set, and any updater already posted stays
        // queued.
        if (!resendButtonClicked) {
            button.setText(buttonTextId);
        } else {
            // Restart the counter update on the main thread
            handler.removeCallbacks(repeatConfirmationCodeCounterUpdater);
            handler.post(repeatConfirmationCodeCounterUpdater);
        }
    }
}
