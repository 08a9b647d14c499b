/*
 * Stateless singleton result; every use shares INSTANCE, so identity comparison identifies it.
 */
package com.yandex.browser.profile.login.impl.internal.syncscreen;

public final class ProfileSyncScreenResult$NoAuth implements ProfileSyncScreenResult {
    public static final ProfileSyncScreenResult$NoAuth INSTANCE = new ProfileSyncScreenResult$NoAuth();
}
