package com.yandex.browser.turboapps.api.autofill;

/**
 * One of the autofill dialog's answers (accept or reject), run when its button is tapped.
 */
public interface TurboAppAutofillCallback {
    void invoke();
}
