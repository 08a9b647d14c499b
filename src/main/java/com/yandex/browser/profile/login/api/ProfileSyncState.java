/*
 * Interface that declares no methods, implemented by the Disabled, EnabledNoData and NotReady
 * states.
 */
package com.yandex.browser.profile.login.api;

public interface ProfileSyncState {}
