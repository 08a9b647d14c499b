/*
 * Parcelable holder for an ISearchEngineChooserBridge binder. The constructor turns an IBinder
 * into the local object if it lives in this process, or into a proxy otherwise. writeToParcel
 * writes that binder back out. Each instance also creates a main-looper Handler and an observer
 * list when constructed.
 */
package com.yandex.browser.firstscreen;

import android.os.Handler;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;
import android.os.Parcel;
import android.os.Parcelable;

import com.yandex.browser.startup.StartupInfoCreator;
import com.yandex.oem.callerid.service.OemCallerIdService$binder$1;

import org.chromium.base.ObserverList;

public class SearchEngineSetupBridgeClient implements Parcelable {

    public final ISearchEngineChooserBridge mTarget;

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        // mTarget must be non-null here, so an instance built from a null binder cannot be
        // written.
        dest.writeStrongBinder(mTarget.asBinder());
    }

    /**
     * Rebuilds instances from a Parcel through a StartupInfoCreator built with 7.
     */
    public static final Parcelable.Creator<SearchEngineSetupBridgeClient> CREATOR = (Parcelable.Creator) new StartupInfoCreator(7);

    /**
     * Bound to the main looper, so work posted through it runs on the UI thread.
     */
    public final Handler mMainHandler = new Handler(Looper.getMainLooper());
    /**
     * Starts empty for each instance.
     */
    public final ObserverList mObservers = new ObserverList();

    public SearchEngineSetupBridgeClient(IBinder remote) {
        new OemCallerIdService$binder$1(this);
        ISearchEngineChooserBridge target;
        // A null binder leaves mTarget null.
        if (remote == null) {
            target = null;
        } else {
            // Use the local implementation if the binder lives in this process, otherwise a proxy
            IInterface localInterface = remote.queryLocalInterface("com.yandex.browser.firstscreen.ISearchEngineChooserBridge");
            if (localInterface instanceof ISearchEngineChooserBridge) {
                target = (ISearchEngineChooserBridge) localInterface;
            } else {
                ISearchEngineChooserBridge$Stub$Proxy proxy = new ISearchEngineChooserBridge$Stub$Proxy();
                // The proxy returns this binder from asBinder, so writeToParcel passes the same
                // binder on.
                proxy.mRemote = remote;
                target = proxy;
            }
        }
        this.mTarget = target;
    }

}
