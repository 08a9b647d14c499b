package com.yandex.browser.autofill.service;

import com.yandex.browser.Yatagan$YazekaAppMainApplicationComponent$ExternalAutofillServiceComponentImpl;
import com.yandex.yatagan.Lazy;

/**
 * The autofill service's lazy password data controller. Built on the first get() and cached; moved,
 * body unchanged, out of com.yandex.alicekit.core.lazy.LazyComponentHolder (classId 3).
 */
public final class ExternalAutofillService$PasswordDataControllerLazy implements Lazy {
    public final Object delegate;
    public Object mInstance;

    public ExternalAutofillService$PasswordDataControllerLazy(Yatagan$YazekaAppMainApplicationComponent$ExternalAutofillServiceComponentImpl delegate) {
        this.delegate = delegate;
    }

    @Override
    public final Object get() {
        if (this.mInstance == null) {
            this.mInstance = ((Yatagan$YazekaAppMainApplicationComponent$ExternalAutofillServiceComponentImpl) this.delegate).switch$$access(0);
        }
        return this.mInstance;
    }
}
