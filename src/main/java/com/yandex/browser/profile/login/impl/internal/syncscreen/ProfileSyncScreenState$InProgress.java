/*
 * Stateless singleton ProfileSyncScreenState; callers recognise it by identity with INSTANCE.
 */
package com.yandex.browser.profile.login.impl.internal.syncscreen;

public final class ProfileSyncScreenState$InProgress implements ProfileSyncScreenState {
    public static final ProfileSyncScreenState$InProgress INSTANCE = new ProfileSyncScreenState$InProgress();
}
