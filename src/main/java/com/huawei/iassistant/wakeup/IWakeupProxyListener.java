/*
 * Defines a binder callback interface for wakeup audio events, plus the classes that carry those
 * calls between processes. A caller holding an IBinder gets an object from Stub.asInterface. Each
 * Proxy method writes the interface token and its arguments into a Parcel and makes a blocking
 * transact call. On the receiving side, Stub.onTransact checks the token, reads the arguments back
 * in the same order and dispatches to the subclass's method. A static default implementation,
 * shared by every Proxy, takes a call when transact returns false. Default is a do-nothing
 * implementation.
 */
package com.huawei.iassistant.wakeup;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import yads.mx$$ExternalSyntheticLambda0;

public interface IWakeupProxyListener extends IInterface {

    /**
     * The buffer crosses the binder as a byte array followed by an int, with 1 for true and 0 for
     * false, so both ends must keep that order.
     */
    void onAudioBuffer(byte[] buffer, boolean flag) throws RemoteException;

    void onAudioError(int code, String message) throws RemoteException;

    void onError(int code, String message) throws RemoteException;

    void onInit() throws RemoteException;

    void onStartAudio() throws RemoteException;

    void onStopAudio() throws RemoteException;

    /**
     * Receiving side of the interface: a subclass supplies the six callbacks. The constructor
     * attaches this object under DESCRIPTOR, so queryLocalInterface in the same process can hand
     * it back directly.
     */
    abstract class Stub extends Binder implements IWakeupProxyListener {
        /**
         * Every Proxy call writes this string as its interface token, and every Stub case checks
         * it. Both processes must use the identical value or the calls are rejected.
         */
        private static final String DESCRIPTOR = "com.huawei.iassistant.wakeup.IWakeupProxyListener";
        /**
         * The switch in onTransact and every Proxy method use the literals 1 to 6, not these
         * constants. Renumbering a constant therefore changes nothing on the wire unless those
         * literals are changed too.
         */
        static final int TRANSACTION_onAudioBuffer = 5;
        static final int TRANSACTION_onAudioError = 6;
        static final int TRANSACTION_onError = 2;
        static final int TRANSACTION_onInit = 1;
        static final int TRANSACTION_onStartAudio = 3;
        static final int TRANSACTION_onStopAudio = 4;

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        /**
         * A null binder yields null. A binder from the same process returns the Stub itself, so
         * calls are direct Java calls. Any other binder is wrapped in a new Proxy that marshals
         * each call.
         */
        public static IWakeupProxyListener asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface localInterface = binder.queryLocalInterface(DESCRIPTOR);
            if (localInterface == null || !(localInterface instanceof IWakeupProxyListener)) {
                return new Proxy(binder);
            }
            return (IWakeupProxyListener) localInterface;
        }

        public static IWakeupProxyListener getDefaultImpl() {
            return Proxy.sDefaultImpl;
        }

        /**
         * The default can be set only once, and only to a non-null value. A null on the first call
         * returns false and leaves it unset. A second call returns false and keeps the first
         * implementation.
         */
        public static boolean setDefaultImpl(IWakeupProxyListener impl) {
            if (Proxy.sDefaultImpl == null) {
                if (impl == null) {
                    return false;
                }
                Proxy.sDefaultImpl = impl;
                return true;
            }
            mx$$ExternalSyntheticLambda0.m$2("setDefaultImpl() called twice");
            return false;
        }

        public IBinder asBinder() {
            return this;
        }

        @Override // android.os.Binder
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            // INTERFACE_TRANSACTION is the framework's descriptor query and is answered with
            // DESCRIPTOR without any token check.
            if (code != IBinder.INTERFACE_TRANSACTION) {
                switch (code) {
                    case 1:
                        // enforceInterface consumes the token the Proxy wrote first. It throws
                        // SecurityException if the token does not match DESCRIPTOR, so the
                        // callback never runs for a foreign caller.
                        data.enforceInterface(DESCRIPTOR);
                        onInit();
                        reply.writeNoException();
                        return true;
                    case 2:
                        data.enforceInterface(DESCRIPTOR);
                        // Reads the int before the string, matching the write order in
                        // Proxy.onError.
                        onError(data.readInt(), data.readString());
                        reply.writeNoException();
                        return true;
                    case 3:
                        data.enforceInterface(DESCRIPTOR);
                        onStartAudio();
                        reply.writeNoException();
                        return true;
                    case 4:
                        data.enforceInterface(DESCRIPTOR);
                        onStopAudio();
                        reply.writeNoException();
                        return true;
                    case 5:
                        data.enforceInterface(DESCRIPTOR);
                        // The array is read before the int, as Proxy.onAudioBuffer writes them.
                        // Any nonzero int becomes true, so 1 gives true and 0 gives false.
                        onAudioBuffer(data.createByteArray(), data.readInt() != 0);
                        reply.writeNoException();
                        return true;
                    case 6:
                        data.enforceInterface(DESCRIPTOR);
                        onAudioError(data.readInt(), data.readString());
                        reply.writeNoException();
                        return true;
                    default:
                        // Codes outside 1 to 6 go to Binder's own handling, which reports them as
                        // not handled.
                        return super.onTransact(code, data, reply, flags);
                }
            } else {
                reply.writeString(DESCRIPTOR);
                return true;
            }
        }

        /**
         * Calling side: wraps a remote binder and turns each interface method into a transaction
         * on mRemote.
         */
        public static class Proxy implements IWakeupProxyListener {
            /**
             * Static, so a single fallback serves every Proxy instance. It is assigned only
             * through Stub.setDefaultImpl.
             */
            public static IWakeupProxyListener sDefaultImpl;
            private IBinder mRemote;

            public Proxy(IBinder remote) {
                this.mRemote = remote;
            }

            public IBinder asBinder() {
                return this.mRemote;
            }

            public String getInterfaceDescriptor() {
                return Stub.DESCRIPTOR;
            }

            @Override // com.huawei.iassistant.wakeup.IWakeupProxyListener
            public void onInit() throws RemoteException {
                // Both parcels come from the framework pool. The finally block recycles them even
                // when transact or readException throws.
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(Stub.DESCRIPTOR);
                    // Flags 0 makes a two-way call that blocks until the other side replies. If
                    // transact returns false and a default is set, the same call runs on the
                    // default locally. Otherwise readException rethrows any exception the remote
                    // recorded, and returns quietly after writeNoException.
                    if (!this.mRemote.transact(1, data, reply, 0) && Stub.getDefaultImpl() != null) {
                        Stub.getDefaultImpl().onInit();
                    } else {
                        reply.readException();
                    }
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override // com.huawei.iassistant.wakeup.IWakeupProxyListener
            public void onError(int code, String message) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(Stub.DESCRIPTOR);
                    data.writeInt(code);
                    data.writeString(message);
                    if (!this.mRemote.transact(2, data, reply, 0) && Stub.getDefaultImpl() != null) {
                        Stub.getDefaultImpl().onError(code, message);
                    } else {
                        reply.readException();
                    }
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override // com.huawei.iassistant.wakeup.IWakeupProxyListener
            public void onStartAudio() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(Stub.DESCRIPTOR);
                    if (!this.mRemote.transact(3, data, reply, 0) && Stub.getDefaultImpl() != null) {
                        Stub.getDefaultImpl().onStartAudio();
                    } else {
                        reply.readException();
                    }
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override // com.huawei.iassistant.wakeup.IWakeupProxyListener
            public void onStopAudio() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(Stub.DESCRIPTOR);
                    if (!this.mRemote.transact(4, data, reply, 0) && Stub.getDefaultImpl() != null) {
                        Stub.getDefaultImpl().onStopAudio();
                    } else {
                        reply.readException();
                    }
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override // com.huawei.iassistant.wakeup.IWakeupProxyListener
            public void onAudioBuffer(byte[] buffer, boolean flag) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(Stub.DESCRIPTOR);
                    data.writeByteArray(buffer);
                    // The boolean is sent as an int because Stub reads it back with readInt.
                    data.writeInt(flag ? 1 : 0);
                    if (!this.mRemote.transact(5, data, reply, 0) && Stub.getDefaultImpl() != null) {
                        Stub.getDefaultImpl().onAudioBuffer(buffer, flag);
                    } else {
                        reply.readException();
                    }
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override // com.huawei.iassistant.wakeup.IWakeupProxyListener
            public void onAudioError(int code, String message) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(Stub.DESCRIPTOR);
                    data.writeInt(code);
                    data.writeString(message);
                    if (!this.mRemote.transact(6, data, reply, 0) && Stub.getDefaultImpl() != null) {
                        Stub.getDefaultImpl().onAudioError(code, message);
                    } else {
                        reply.readException();
                    }
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }
        }
    }

    /**
     * No-op implementation: every callback ignores its arguments and asBinder returns null. It can
     * serve as a harmless object to pass to setDefaultImpl.
     */
    class Default implements IWakeupProxyListener {
        @Override // android.os.IInterface
        public IBinder asBinder() {
            return null;
        }

        @Override // com.huawei.iassistant.wakeup.IWakeupProxyListener
        public void onAudioBuffer(byte[] buffer, boolean flag) throws RemoteException {
        }

        @Override // com.huawei.iassistant.wakeup.IWakeupProxyListener
        public void onAudioError(int code, String message) throws RemoteException {
        }

        @Override // com.huawei.iassistant.wakeup.IWakeupProxyListener
        public void onError(int code, String message) throws RemoteException {
        }

        @Override // com.huawei.iassistant.wakeup.IWakeupProxyListener
        public void onInit() throws RemoteException {
        }

        @Override // com.huawei.iassistant.wakeup.IWakeupProxyListener
        public void onStartAudio() throws RemoteException {
        }

        @Override // com.huawei.iassistant.wakeup.IWakeupProxyListener
        public void onStopAudio() throws RemoteException {
        }
    }
}
