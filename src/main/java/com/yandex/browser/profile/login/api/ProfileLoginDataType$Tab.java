/*
 * Value wrapper around one ProfileLoginTabRemoveType constant, compared by identity of that
 * constant.
 */
package com.yandex.browser.profile.login.api;

public final class ProfileLoginDataType$Tab {

	public final ProfileLoginTabRemoveType type;

	public ProfileLoginDataType$Tab(ProfileLoginTabRemoveType type) {
		this.type = type;
	}

	@Override
	public final boolean equals(Object o) {
		if (this == o) return true;
		if ((o instanceof ProfileLoginDataType$Tab) == false) return false;
		ProfileLoginDataType$Tab that = (ProfileLoginDataType$Tab) o;
		if (type != that.type) return false;
		return true;
	}

	@Override
	public final int hashCode() {
		// The enum hash is an identity hash, so the value is stable only within one process run.
		int hash = type.hashCode();
		return hash;
	}

	@Override
	public final String toString() {
		return "Tab(type=" + type + ")";
	}
}
