/*
 * A UserState value for a logged-in user, identified only by its numeric uuid.
 */
package com.yandex.alice.reminders.sync;

import androidx.fragment.app.Fragment$5$$ExternalSyntheticOutline0;

public final class UserState$Login implements UserState {
	public final long uuid;

	public UserState$Login(long uuid) {
		this.uuid = uuid;
	}

	@Override
	public final boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		if (!(obj instanceof UserState$Login)) {
			return false;
		}
		// Equality and hashCode both depend on uuid alone, so two Login objects with the same uuid
		// are interchangeable as map keys.
		return this.uuid == ((UserState$Login) obj).uuid;
	}

	@Override
	public final int hashCode() {
		return Long.hashCode(this.uuid);
	}

	@Override
	public final String toString() {
		// For uuid 42 this produces "Login(uuid=42)".
		return Fragment$5$$ExternalSyntheticOutline0.m(this.uuid, "Login(uuid=", ")");
	}
}
