/*
 * Client-side binder proxy that sends an onError call with a request id to a remote callback
 * through mRemote as transaction 2. Parcels are obtained for each call and recycled in finally,
 * even on failure.
 */
package com.yandex.oem.callerid;

import android.os.IInterface;

public final class ICallStatsCallback$Stub$Proxy implements IInterface
{
  public android.os.IBinder mRemote;
  @Override public android.os.IBinder asBinder()
  {
    return mRemote;
  }
  public final void onError(java.lang.String reqId)
  {
    try {
      android.os.Parcel _data = android.os.Parcel.obtain();
      android.os.Parcel _reply = android.os.Parcel.obtain();
      try {
        _data.writeInterfaceToken("com.yandex.oem.callerid.ICallStatsCallback");
        _data.writeString(reqId);
        // Flags 0 make the call wait for the reply; readException rethrows any exception the
        // remote side wrote.
        mRemote.transact(2, _data, _reply, 0);
        _reply.readException();
      }
      finally {
        _reply.recycle();
        _data.recycle();
      }
    }
    catch (android.os.RemoteException e) {
      // rethrow lets the RemoteException escape without onError declaring it.
      throw rethrow(e);
    }
  }
  // Rethrows a checked exception without declaring it.
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T
  {
    throw (T) thrown;
  }
}
