/*
 * Concrete session that adds a device id and a uuid to DataSyncSession and sets the inherited
 * listener, which kind 3 sync observers read after a successful sync.
 */
package com.yandex.browser.datasync;

import android.app.Application;

import com.yandex.browser.base.utils.ExecutorsProvider;
import com.yandex.browser.crashreports.Storage;

public final class PushesTopicsSession extends DataSyncSession {

    public final String mDeviceId;
    public final String mUuid;

    public PushesTopicsSession(Application application, CredentialsLogout credentials, String deviceId,
            String uuid, Storage listener, ExecutorsProvider executors) {
        super(application, credentials, executors);
        this.mDeviceId = deviceId;
        this.mUuid = uuid;
        this.mListener = listener;
    }
}
