/*
 * A UserState for the logged-out case. It has a single shared INSTANCE and declares no equals, so
 * identity comparison applies.
 */
package com.yandex.alice.reminders.sync;

public final class UserState$Logout implements UserState {
	public static final UserState$Logout INSTANCE = new UserState$Logout();

	@Override
	public final String toString() {
		return "UserState.Logout";
	}
}
