/*
 * Stateless ProfileSyncState variant with two distinct constants. Without an equals override,
 * INSTANCE and INSTANCE$1 compare unequal.
 */
package com.yandex.browser.profile.login.api;

public final class ProfileSyncState$NotReady implements ProfileSyncState {

	public static final ProfileSyncState$NotReady INSTANCE = new ProfileSyncState$NotReady();
	public static final ProfileSyncState$NotReady INSTANCE$1 = new ProfileSyncState$NotReady();
}
