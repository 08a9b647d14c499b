/*
 * Exposes the shared PushInvalidationClient through small query and registration methods. get()
 * creates the client at most once in the application component and wraps it in a new bridge each
 * time, so all bridges share the same registration flag and wrapper.
 */
package com.yandex.browser.sync;

import android.app.Application;

import com.google.android.gms.common.GoogleApiAvailability;
import com.yandex.browser.BuildConfig;
import com.yandex.browser.Yatagan$YazekaAppMainApplicationComponent;
import com.yandex.browser.Yatagan$YazekaAppMainApplicationComponent$UninitializedLock;
import com.yandex.browser.lib.LibBroStatics;
import com.yandex.browser.lib.SearchAppApplicationInfo;

public final class PushInvalidationClientBridge {
    public final PushInvalidationClient mDelegate;

    public PushInvalidationClientBridge(PushInvalidationClient client) {
        this.mDelegate = client;
    }

    public static PushInvalidationClientBridge get() {
        Yatagan$YazekaAppMainApplicationComponent component = (Yatagan$YazekaAppMainApplicationComponent) BuildConfig.get();
        Object instance = component.mPushInvalidationClientInstance;
        // Lazily create the client under the component's lock.
        if (instance instanceof Yatagan$YazekaAppMainApplicationComponent$UninitializedLock) {
            synchronized (instance) {
                // Read again inside the lock, since another thread may have stored a client after
                // the first check; without this two clients could be created.
                Object current = component.mPushInvalidationClientInstance;
                if (current instanceof Yatagan$YazekaAppMainApplicationComponent$UninitializedLock) {
                    current = new PushInvalidationClient(component.mApplication,
                            component.cacheFcmRegistrar());
                    component.mPushInvalidationClientInstance = current;
                }
                instance = current;
            }
        }
        return new PushInvalidationClientBridge((PushInvalidationClient) instance);
    }

    public String getApplicationIdentifier() {
        mDelegate.getClass();
        LibBroStatics.getApplicationInfo();
        return SearchAppApplicationInfo.syncPushAppId;
    }

    /**
     * Returns 1 when Google Play services reports success and 0 otherwise, including when the
     * check throws. It is computed fresh on each call, unlike the client's cached wrapper choice,
     * so the two can disagree if availability changes.
     */
    public int getPlatformIdentifier() {
        Application context = mDelegate.mContext;
        boolean available = true;
        try {
            if (GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(context) != 0) {
                available = false;
            }
        } catch (Exception unused) {
            available = false;
        }
        return available ? 1 : 0;
    }

    public String getPlatformPushId() {
        PushInvalidationClient client = mDelegate;
        // The first call registers with the client's receiver before reading the identifier;
        // whatever the wrapper holds at that moment is returned.
        if (!client.mRegistered) {
            client.getPushServiceWrapper().register(client.mPlatformPushIdReceiver);
            client.mRegistered = true;
        }
        return client.getPushServiceWrapper().getRegistrationId();
    }

    public boolean isRegistered() {
        return mDelegate.mRegistered;
    }

    public void register() {
        PushInvalidationClient client = mDelegate;
        // Always calls the wrapper's register, even when the flag is already set.
        client.getPushServiceWrapper().register(client.mPlatformPushIdReceiver);
        client.mRegistered = true;
    }

    public void unregister() {
        PushInvalidationClient client = mDelegate;
        // The flag is cleared before unregistering, so it stays false even if the wrapper's
        // unregister throws.
        client.mRegistered = false;
        client.getPushServiceWrapper().unregister();
    }
}
