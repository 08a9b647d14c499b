package com.yandex.browser.autofill;

public final class AutofillKeyboardAccessoryPresenter$2 {
    /**
     * Holds only a back reference to its presenter.
     */
    public final AutofillKeyboardAccessoryPresenter this$0;

    public AutofillKeyboardAccessoryPresenter$2(AutofillKeyboardAccessoryPresenter autofillKeyboardAccessoryPresenter) {
        this.this$0 = autofillKeyboardAccessoryPresenter;
    }
}
