/*
 * Keeps one PersonalDataManagerEventReporter given at construction in a final field, so the
 * reporter can never be swapped on an instance.
 */
package com.yandex.browser.autofill.service.logging;

import androidx.annotation.NonNull;

import com.yandex.browser.personaldatamanager.PersonalDataManagerEventReporter;

public final class AutofillActivityReporter {

    @NonNull
    public final PersonalDataManagerEventReporter mEventReporter;

    public AutofillActivityReporter(@NonNull PersonalDataManagerEventReporter eventReporter) {
        mEventReporter = eventReporter;
    }
}
