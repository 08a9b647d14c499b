package com.yandex.browser.profile.login.impl.internal.changeauth.viewmodel;

import androidx.lifecycle.viewmodel.CreationExtras;

/**
 * Key for passing a ProfileLoginChangeAuthMode through CreationExtras. It does not override
 * equals, so callers must use INSTANCE for a stored mode to be found again.
 */
public final class ProfileLoginChangeAuthModeKey implements CreationExtras.Key<ProfileLoginChangeAuthMode> {
    public static final ProfileLoginChangeAuthModeKey INSTANCE = new ProfileLoginChangeAuthModeKey();
}
