/*
 * Value wrapper around one UserSelectableType; equality, hash and text form depend only on that
 * type.
 */
package com.yandex.browser.profile.login.api;

import com.yandex.browser.sync.UserSelectableType;

public final class ProfileLoginDataType$Common {

	public final UserSelectableType type;

	public ProfileLoginDataType$Common(UserSelectableType type) {
		this.type = type;
	}

	@Override
	public final boolean equals(Object o) {
		if (this == o) return true;
		if ((o instanceof ProfileLoginDataType$Common) == false) return false;
		ProfileLoginDataType$Common that = (ProfileLoginDataType$Common) o;
		// The type is compared by reference. A null type passes the constructor but makes hashCode
		// throw NullPointerException.
		if (type != that.type) return false;
		return true;
	}

	@Override
	public final int hashCode() {
		int hash = type.hashCode();
		return hash;
	}

	@Override
	public final String toString() {
		return "Common(type=" + type + ")";
	}
}
