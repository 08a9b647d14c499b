/*
 * Stateless singleton screen state, shared as INSTANCE and matched by reference.
 */
package com.yandex.browser.profile.login.impl.internal.syncscreen;

public final class ProfileSyncScreenState$Init implements ProfileSyncScreenState {
    public static final ProfileSyncScreenState$Init INSTANCE = new ProfileSyncScreenState$Init();
}
