/*
 * Callback that receives one ProfileSyncScreenResult, such as the Success or NoAuth singleton.
 */
package com.yandex.browser.profile.login.impl.internal.syncscreen;

public interface ProfileSyncScreenResultDelegate {
    void onResult(ProfileSyncScreenResult profileSyncScreenResult);
}
