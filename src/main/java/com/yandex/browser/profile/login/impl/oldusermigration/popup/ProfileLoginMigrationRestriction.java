/*
 * Reports a show restriction as active exactly while the public isMigrationShowing flag is true;
 * the flag starts false and this class never sets it.
 */
package com.yandex.browser.profile.login.impl.oldusermigration.popup;

import com.yandex.onboarding.ShowRestriction;

public final class ProfileLoginMigrationRestriction extends ShowRestriction {
    public boolean isMigrationShowing;

    public ProfileLoginMigrationRestriction(String str) {
        super(str);
    }

    @Override
    public final boolean isActive() {
        return this.isMigrationShowing;
    }
}
