package com.yandex.passport.internal.ui.util;

import android.view.View;

/**
 * The resend button's click handler; moved, body unchanged, out of
 * com.yandex.quark.oknyx.OknyxClickDispatcher (kind 4).
 */
public final class CountDownTimerDelegate$ResendClickListener implements View.OnClickListener {
    public final Object target;

    public CountDownTimerDelegate$ResendClickListener(Object target) {
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        CountDownTimerDelegate countDownTimerDelegate = (CountDownTimerDelegate) this.target;
        // The flag and the button refresh happen on every press, even when the resend
        // itself is still blocked.
        countDownTimerDelegate.resendButtonClicked = true;
        countDownTimerDelegate.updateResendButton();
        // Resend fires only once denyResendUntil is strictly earlier than now. A press at
        // or before that instant only refreshes the button.
        if (countDownTimerDelegate.denyResendUntil < System.currentTimeMillis()) {
            countDownTimerDelegate.buttonClicked.invoke();
            return;
        }
    }
}
