/*
 * Marker type with no methods, implemented by the DeleteAction, NoAuth, NoResult and Success
 * singletons.
 */
package com.yandex.browser.profile.login.impl.internal.syncscreen;

public interface ProfileSyncScreenResult {
}
