package com.yandex.browser.profile.login.impl.internal.changeauth.viewmodel;

/**
 * Empty interface: implementing it adds no methods or obligations.
 */
public interface ProfileLoginAllSyncedConfirmationHandler {
}
