/*
 * Stateless singleton state value; with no equals override, comparison is by identity with
 * INSTANCE.
 */
package com.yandex.browser.profile.login.impl.internal.syncscreen;

public final class ProfileSyncScreenState$Timeout$Idle implements ProfileSyncScreenState {
    public static final ProfileSyncScreenState$Timeout$Idle INSTANCE = new ProfileSyncScreenState$Timeout$Idle();
}
