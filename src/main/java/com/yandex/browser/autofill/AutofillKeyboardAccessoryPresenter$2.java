/*
 * Password generator observer that sends every state change to the presenter's static
 * onStateChanged, so showing or hiding the generator re-evaluates whether the container is
 * visible.
 */
package com.yandex.browser.autofill;

public final class AutofillKeyboardAccessoryPresenter$2 implements AutofillKeyboardAccessoryPresenterObserver {
    public final AutofillKeyboardAccessoryPresenter this$0;

    public AutofillKeyboardAccessoryPresenter$2(AutofillKeyboardAccessoryPresenter autofillKeyboardAccessoryPresenter) {
        this.this$0 = autofillKeyboardAccessoryPresenter;
    }

    @Override
    public final void onStateChanged() {
        AutofillKeyboardAccessoryPresenter.onStateChanged(this.this$0);
    }
}
