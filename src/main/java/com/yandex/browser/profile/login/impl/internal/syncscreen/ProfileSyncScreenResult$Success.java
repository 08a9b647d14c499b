/*
 * Stateless singleton result value; all users share INSTANCE and tell it apart by identity.
 */
package com.yandex.browser.profile.login.impl.internal.syncscreen;

public final class ProfileSyncScreenResult$Success implements ProfileSyncScreenResult {
    public static final ProfileSyncScreenResult$Success INSTANCE = new ProfileSyncScreenResult$Success();
}
