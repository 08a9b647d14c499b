/*
 * Holds the main activity and the personal data manager reporter passed in at construction. Both
 * fields are final and public, and no further behaviour is defined here.
 */
package com.yandex.browser.personaldatamanager.shortcut;

import com.yandex.browser.YandexBrowserMainActivity;
import com.yandex.browser.report.reporter.PersonalDataManagerReporter;

public final class LoyaltyCardsShortcutIntentHandler {
    public final YandexBrowserMainActivity mContext;
    public final PersonalDataManagerReporter mReporter;

    public LoyaltyCardsShortcutIntentHandler(
            YandexBrowserMainActivity context,
            PersonalDataManagerReporter reporter) {

        mContext = context;
        mReporter = reporter;
    }
}
