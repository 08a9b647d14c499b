/*
 * Parcelable wrapper that carries an IFirstScreenControllerBridge binder through a Parcel.
 * writeToParcel writes the target's binder. The Parcel constructor turns that binder back into the
 * local object if it belongs to this process, or into a transaction proxy otherwise.
 */
package com.yandex.browser.firstscreen;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;

import com.yandex.browser.startup.StartupInfoCreator;

public class FirstScreenControllerBridge implements Parcelable {

    public final IFirstScreenControllerBridge mTarget;

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        // mTarget must be non-null here. A wrapper read from a Parcel with a null binder has a
        // null target, and writing it again would throw.
        dest.writeStrongBinder(mTarget.asBinder());
    }


    /**
     * Rebuilds wrappers from a Parcel through a StartupInfoCreator built with 6.
     */
    public static final Parcelable.Creator<FirstScreenControllerBridge> CREATOR = (Parcelable.Creator) new StartupInfoCreator(6);

    public FirstScreenControllerBridge(Parcel in) {
        IBinder binder = in.readStrongBinder();
        IFirstScreenControllerBridge target;
        if (binder == null) {
            target = null;
        } else {
            // Use the local implementation if the binder lives in this process, otherwise a proxy
            IInterface localInterface = binder.queryLocalInterface("com.yandex.browser.firstscreen.IFirstScreenControllerBridge");
            if (localInterface instanceof IFirstScreenControllerBridge) {
                target = (IFirstScreenControllerBridge) localInterface;
            } else {
                // The proxy sends every call through mRemote, so it is set before the proxy is
                // used.
                IFirstScreenControllerBridge$Stub$Proxy proxy = new IFirstScreenControllerBridge$Stub$Proxy();
                proxy.mRemote = binder;
                target = proxy;
            }
        }
        mTarget = target;
    }
}
