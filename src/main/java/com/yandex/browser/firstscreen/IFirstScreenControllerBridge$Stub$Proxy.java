/*
 * Client-side proxy that forwards IFirstScreenControllerBridge calls to a remote binder. Each
 * method writes the interface token and its argument into a pooled Parcel and transacts with a
 * fixed code. It then rethrows any exception carried in the reply and reads an int reply as a
 * boolean. mRemote must be set before any call, as the bridge classes do right after construction.
 */
package com.yandex.browser.firstscreen;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class IFirstScreenControllerBridge$Stub$Proxy implements IFirstScreenControllerBridge {

    public IBinder mRemote;

    @Override
    public final IBinder asBinder() {
        return mRemote;
    }

    /**
     * Unlike shouldSkipFragment, this method declares no RemoteException; any throwable is
     * rethrown unchecked instead.
     */
    public final boolean setReadyToFinish(boolean readyToFinish) {
        try {
            Parcel _data = Parcel.obtain();
            Parcel _reply = Parcel.obtain();
            boolean _result;
            try {
                _data.writeInterfaceToken("com.yandex.browser.firstscreen.IFirstScreenControllerBridge");
                _data.writeInt(((readyToFinish) ? (1) : (0)));
                // Flags 0 make this a blocking call that waits for the reply.
                mRemote.transact(2, _data, _reply, 0);
                // Rethrows an exception the remote side wrote, before the result is read.
                _reply.readException();
                // Any nonzero int means true.
                _result = (0 != _reply.readInt());
            } finally {
                _reply.recycle();
                _data.recycle();
            }
            return _result;
        } catch (Throwable t) { throw rethrowUnchecked(t); }
    }

    public final boolean shouldSkipFragment(String fragmentName) throws RemoteException {
        Parcel _data = Parcel.obtain();
        Parcel _reply = Parcel.obtain();
        boolean _result;
        try {
            _data.writeInterfaceToken("com.yandex.browser.firstscreen.IFirstScreenControllerBridge");
            _data.writeString(fragmentName);
            // Transaction code 9 selects this call on the remote side, and code 2 selects
            // setReadyToFinish.
            mRemote.transact(9, _data, _reply, 0);
            _reply.readException();
            _result = (0 != _reply.readInt());
        }
        finally {
            _reply.recycle();
            _data.recycle();
        }
        return _result;
    }

    // Rethrows any throwable, checked ones included, without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        // The cast to T is erased, so the original throwable is thrown as-is. The RuntimeException
        // return type lets callers write throw rethrowUnchecked(t).
        throw (T) thrown;
    }
}
