/*
 * Stateless singleton screen state; with no fields, INSTANCE is the single value to compare
 * against.
 */
package com.yandex.browser.profile.login.impl.internal.syncscreen;

public final class ProfileSyncScreenState$Error$Idle implements ProfileSyncScreenState {
    public static final ProfileSyncScreenState$Error$Idle INSTANCE = new ProfileSyncScreenState$Error$Idle();
}
