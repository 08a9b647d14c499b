/*
 * Reports autofill service password errors as analytics events through the personal data manager
 * event reporter.
 */
package com.yandex.browser.personalinfo;

import com.yandex.browser.personaldatamanager.PersonalDataManagerEventReporter;
import com.yandex.yatagan.Optional;

import java.util.HashMap;

public final class PersonalInfoReporter {

    public final PersonalDataManagerEventReporter eventReporter;

    public PersonalInfoReporter(PersonalDataManagerEventReporter eventReporter) {
        this.eventReporter = eventReporter;
    }

    public PersonalInfoReporter(Optional<PersonalDataManagerEventReporter> eventReporter) {
        this.eventReporter = eventReporter.get();
    }

    /**
     * Sends one event whose parameter map carries the given package name and error type. Null
     * arguments are put into the map as they are.
     */
    public void onError(String packageName, String type) {
        HashMap params = new HashMap(2);
        params.put("package name", packageName);
        params.put("type", type);
        eventReporter.reportEvent("autofill service passwords error", params);
    }
}
