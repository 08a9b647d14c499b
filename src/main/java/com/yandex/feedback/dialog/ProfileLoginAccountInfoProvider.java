/*
 * Adapts the profile login model and staff provider to FeedbackAccountInfoProvider. The email
 * comes from the passport account found through _SvgUtils.account, and the staff flag from a
 * separate provider, so the two answers come from different sources.
 */
package com.yandex.feedback.dialog;

import coil.util._SvgUtils;

import com.yandex.auth.browser.api.account.PassportAccountInfo;
import com.yandex.browser.profile.login.impl.internal.auth.ProfileLoginAccountModel;
import com.yandex.browser.profile.login.impl.staff.ProfileLoginStaffProviderImpl;

public final class ProfileLoginAccountInfoProvider implements FeedbackAccountInfoProvider {
    public final ProfileLoginAccountModel accountProvider;
    public final ProfileLoginStaffProviderImpl staffStateProvider;

    public ProfileLoginAccountInfoProvider(ProfileLoginAccountModel profileLoginAccountModel, ProfileLoginStaffProviderImpl profileLoginStaffProviderImpl) {
        this.accountProvider = profileLoginAccountModel;
        this.staffStateProvider = profileLoginStaffProviderImpl;
    }

    @Override
    public final String getUserEmail() {
        PassportAccountInfo account = _SvgUtils.account(this.accountProvider);
        // When there is no account the email is null; otherwise it is the account's native default
        // email.
        if (account != null) {
            return account.getNativeDefaultEmail();
        }
        return null;
    }

    @Override
    public final boolean isStaff() {
        // Reads the current isLoginStaff value on every call, so no staff state is kept here; the
        // cast expects the value to be a Boolean.
        return ((Boolean) this.staffStateProvider.isLoginStaff.getValue()).booleanValue();
    }
}
