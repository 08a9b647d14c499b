/*
 * Passes the profile library's staff StateFlow through unchanged behind the experiments interface;
 * it holds no state of its own.
 */
package com.yandex.experiments;

import com.yandex.browser.profile.login.impl.staff.ProfileLoginStaffProviderImpl;

import kotlinx.coroutines.flow.StateFlow;

/**
 * Adapter for login staff status of profile library.
 */
public final class ProfileLoginExperimentsStaffProvider implements ExperimentsLoginStaffProvider {

    public final ProfileLoginStaffProviderImpl profileLoginStaffProvider;

    public ProfileLoginExperimentsStaffProvider(final ProfileLoginStaffProviderImpl profileLoginStaffProvider) {
        this.profileLoginStaffProvider = profileLoginStaffProvider;
    }

    @Override
    public final StateFlow isLoginStaff() {
        // Reads the provider's field on each call, so every update comes from the profile library.
        return profileLoginStaffProvider.isLoginStaff;
    }
}
