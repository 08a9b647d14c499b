/*
 * Interface that declares no methods of its own.
 */
package com.yandex.browser.profile.login.api.migration;

public interface ProfileLoginAccountMigrationBarrier {}
