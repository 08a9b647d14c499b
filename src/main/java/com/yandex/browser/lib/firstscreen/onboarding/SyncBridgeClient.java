/*
 * Parcelable holder for an ISyncOnboardingBridge target resolved from a binder, which lets the
 * bridge travel inside a Parcel. The constructor picks either a same-process implementation or a
 * proxy around the binder. writeToParcel then writes the target's binder back as a strong binder.
 */
package com.yandex.browser.lib.firstscreen.onboarding;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;

import com.yandex.browser.startup.StartupInfoCreator;

public class SyncBridgeClient implements Parcelable, ISyncOnboardingBridge {
    public static final Parcelable.Creator<SyncBridgeClient> CREATOR = (Parcelable.Creator) new StartupInfoCreator(8);
    public final ISyncOnboardingBridge mTarget;

    public SyncBridgeClient(IBinder remote) {
        ISyncOnboardingBridge bridge;
        if (remote == null) {
            // A null binder leaves mTarget null.
            bridge = null;
        } else {
            // Use the local implementation when in the same process, otherwise wrap the binder in a proxy.
            IInterface localInterface = remote.queryLocalInterface("com.yandex.browser.lib.firstscreen.onboarding.ISyncOnboardingBridge");
            if (localInterface != null && localInterface instanceof ISyncOnboardingBridge) {
                bridge = (ISyncOnboardingBridge) localInterface;
            } else {
                ISyncOnboardingBridge$Stub$Proxy proxy = new ISyncOnboardingBridge$Stub$Proxy();
                proxy.mRemote = remote;
                bridge = proxy;
            }
        }
        mTarget = bridge;
    }

    @Override
    public final IBinder asBinder() {
        return null;
    }

    @Override
    public final int describeContents() {
        // 0 reports that the parcel contents hold no file descriptors.
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // Writes the target's binder rather than this object's own, since this object's asBinder
        // returns null.
        parcel.writeStrongBinder(mTarget.asBinder());
    }
}
