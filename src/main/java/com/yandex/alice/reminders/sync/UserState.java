/*
 * A marker type with no members, implemented by the Login and Logout states.
 */
package com.yandex.alice.reminders.sync;

public interface UserState {
}
