/*
 * Observable subtype that declares no members of its own.
 */
package com.yandex.browser.profile.login.api.migration;

import com.yandex.browser.base.utils.Observable;

public interface ProfileAccountMigrationFlowController extends Observable {}
