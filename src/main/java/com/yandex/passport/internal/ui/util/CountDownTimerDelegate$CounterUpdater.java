package com.yandex.passport.internal.ui.util;

/**
 * The resend button's counter refresh that CountDownTimerDelegate posts (its kind 14 of the merged
 * okhttp3 TaskRunner$runnable$1, a class in no file): while resending is denied, the button shows
 * the placeholder with the seconds left and the refresh repeats each second; after that it shows
 * the plain resend label.
 */
public final class CountDownTimerDelegate$CounterUpdater implements Runnable {
    public final CountDownTimerDelegate delegate;

    public CountDownTimerDelegate$CounterUpdater(CountDownTimerDelegate delegate) {
        this.delegate = delegate;
    }

    @Override
    public void run() {
        long millisLeft = delegate.denyResendUntil - System.currentTimeMillis();
        if (millisLeft > 0) {
            long secondsLeft = (millisLeft + 999) / 1000;
            delegate.button.setText(delegate.button.getContext().getString(delegate.buttonTemplateId, secondsLeft));
            delegate.handler.postDelayed(this, 1000);
        } else {
            delegate.button.setText(delegate.buttonTextId);
        }
    }
}
