/*
 * Stateless ProfileSyncState variant used through INSTANCE; without equals, comparison is by
 * identity.
 */
package com.yandex.browser.profile.login.api;

public final class ProfileSyncState$EnabledNoData implements ProfileSyncState {

	public static final ProfileSyncState$EnabledNoData INSTANCE = new ProfileSyncState$EnabledNoData();
}
