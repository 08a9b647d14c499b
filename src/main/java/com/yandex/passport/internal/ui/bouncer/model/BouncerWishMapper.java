/*
 * Holds the BindPhoneNumberReporter given to its constructor in the reporter field and defines no
 * methods.
 */
package com.yandex.passport.internal.ui.bouncer.model;

import com.yandex.passport.internal.report.reporters.BindPhoneNumberReporter;

public final class BouncerWishMapper {
    public final BindPhoneNumberReporter reporter;

    public BouncerWishMapper(BindPhoneNumberReporter bindPhoneNumberReporter) {
        this.reporter = bindPhoneNumberReporter;
    }
}
