/*
 * Proxy that only holds the remote binder and returns it from asBinder; it makes no transactions.
 */
package com.yandex.browser.firstscreen;

import android.os.IBinder;

public final class ISearchEngineChooserBridge$Stub$Proxy implements ISearchEngineChooserBridge
{
    public IBinder mRemote;

    @Override
    public final IBinder asBinder() {
        return mRemote;
    }
}
