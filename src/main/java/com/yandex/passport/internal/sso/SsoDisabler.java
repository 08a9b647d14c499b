/*
 * Decides whether single sign-on is off, letting an explicit account sharing property override the
 * flag repository.
 */
package com.yandex.passport.internal.sso;

import com.yandex.passport.internal.flags.BooleanFlag;
import com.yandex.passport.internal.flags.FlagRepository;
import com.yandex.passport.internal.flags.PassportFlags;
import com.yandex.passport.internal.properties.Properties;

public final class SsoDisabler {

    public final Properties properties;

    public final FlagRepository flagRepository;

    public SsoDisabler(Properties properties, FlagRepository flagRepository) {
        this.properties = properties;
        this.flagRepository = flagRepository;
    }

    public final boolean isSsoDisabled() {
        // A non-null property decides alone: true means sharing is on, so SSO is not disabled, and
        // false disables it.
        final Boolean accountSharingEnabledOverride = properties.isAccountSharingEnabled;
        if (accountSharingEnabledOverride != null) {
            return !(accountSharingEnabledOverride);
        }
        BooleanFlag createProfileInMaster = PassportFlags.CREATE_PROFILE_IN_MASTER;
        // With no override, the SSO_DISABLED flag alone decides the result.
        if (flagRepository.get(PassportFlags.SSO_DISABLED)) {
            return true;
        }
        return false;
    }
}
