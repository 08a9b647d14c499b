/*
 * Stateless singleton ProfileSyncScreenResult; compare against INSTANCE by reference to recognise
 * it.
 */
package com.yandex.browser.profile.login.impl.internal.syncscreen;

public final class ProfileSyncScreenResult$NoResult implements ProfileSyncScreenResult {
    public static final ProfileSyncScreenResult$NoResult INSTANCE = new ProfileSyncScreenResult$NoResult();
}
