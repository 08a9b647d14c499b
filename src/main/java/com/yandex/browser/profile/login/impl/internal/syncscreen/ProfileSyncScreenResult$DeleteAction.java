/*
 * Stateless shared result object; with no equals override, callers match it by identity with
 * INSTANCE.
 */
package com.yandex.browser.profile.login.impl.internal.syncscreen;

public final class ProfileSyncScreenResult$DeleteAction implements ProfileSyncScreenResult {
    public static final ProfileSyncScreenResult$DeleteAction INSTANCE = new ProfileSyncScreenResult$DeleteAction();
}
