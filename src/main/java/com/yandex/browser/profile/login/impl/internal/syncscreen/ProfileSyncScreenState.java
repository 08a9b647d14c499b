/*
 * Marker type with no methods, implemented by the Init, InProgress, Error$Idle and Timeout$Idle
 * singletons.
 */
package com.yandex.browser.profile.login.impl.internal.syncscreen;

public interface ProfileSyncScreenState {
}
