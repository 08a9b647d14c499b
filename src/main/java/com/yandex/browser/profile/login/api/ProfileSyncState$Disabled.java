/*
 * ProfileSyncState variant carrying the single flag turnedOffFromServer. Two instances are equal
 * exactly when their flags match, and the hash and text form also follow only that flag.
 */
package com.yandex.browser.profile.login.api;

public final class ProfileSyncState$Disabled implements ProfileSyncState {

	public final boolean turnedOffFromServer;

	public ProfileSyncState$Disabled(boolean turnedOffFromServer) {
		this.turnedOffFromServer = turnedOffFromServer;
	}

	@Override
	public final boolean equals(Object o) {
		if (this == o) return true;
		if ((o instanceof ProfileSyncState$Disabled) == false) return false;
		ProfileSyncState$Disabled that = (ProfileSyncState$Disabled) o;
		if (turnedOffFromServer != that.turnedOffFromServer) return false;
		return true;
	}

	@Override
	public final int hashCode() {
		// Boolean.hashCode gives 1231 for true and 1237 for false.
		int hash = Boolean.hashCode(turnedOffFromServer);
		return hash;
	}

	@Override
	public final String toString() {
		return "Disabled(turnedOffFromServer=" + turnedOffFromServer + ")";
	}
}
