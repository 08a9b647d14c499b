/*
 * Holds the per-application push state: the application, the FCM registrar, one identifier
 * receiver and a registration flag that the bridge sets and clears. getPushServiceWrapper picks
 * the wrapper once and caches it.
 */
package com.yandex.browser.sync;

import android.app.Application;

import com.google.android.gms.common.GoogleApiAvailability;
import com.yandex.browser.push.fcm.FcmRegistrar;
import com.yandex.div.DivAction;

public final class PushInvalidationClient {

    public final Application mContext;

    public final FcmRegistrar mFcmRegistrar;

    public PushServiceWrapper mPushServiceWrapper;

    public final PlatformPushIdReceiver mPlatformPushIdReceiver = new PlatformPushIdReceiver();

    public boolean mRegistered;

    public PushInvalidationClient(Application application, FcmRegistrar fcmRegistrar) {
        this.mContext = application;
        this.mFcmRegistrar = fcmRegistrar;
    }

    /**
     * If Google Play services reports success (0), the wrapper is a DivAction built from the
     * application and registrar; on any other result or an exception it is the no-op default.
     * Availability is never checked again after that.
     */
    public PushServiceWrapper getPushServiceWrapper() {
        Application application = this.mContext;
        if (this.mPushServiceWrapper == null) {
            boolean isAvailable = true;
            try {
                if (GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(application) != 0) {
                    isAvailable = false;
                }
            } catch (Exception unused) {
                isAvailable = false;
            }
            this.mPushServiceWrapper = isAvailable ? new DivAction(13, application, this.mFcmRegistrar) : new DefaultPushServiceWrapper();
        }
        return this.mPushServiceWrapper;
    }
}
