/*
 * Only onFinish must be implemented, because onSuggestAccount and onPending default to doing
 * nothing.
 */
package com.yandex.browser.profile.login.api.migration;

import com.yandex.auth.browser.api.account.AccountUid;

public interface ProfileLoginMigrationStateObserver {

	void onFinish();

	default void onSuggestAccount(AccountUid uid) {}

	default void onPending() {}
}
