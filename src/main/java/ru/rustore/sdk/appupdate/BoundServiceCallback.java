/*
 * Finishes a bound-service request by running a callback held on the binding state and then
 * unbinding. release runs the success callback. reportError turns a remote error code and message
 * into an exception for the error callback. Each then unbinds secondaryConnection using the
 * context of primaryConnection. Both connections must be BindingState objects at run time, or the
 * casts throw ClassCastException.
 */
package ru.rustore.sdk.appupdate;

import android.content.ServiceConnection;

import kotlin.UnsignedAppKt;

import ru.rustore.sdk.appupdate.errors.RemoteProviderErrors;

public final class BoundServiceCallback extends ServiceCallback {
    /**
     * Picks the switch branch in release and reportError; the branches shown run the same steps.
     */
    public final int classId;
    public final ServiceConnection primaryConnection;
    public final ServiceConnection secondaryConnection;

    @Override // ru.rustore.sdk.appupdate.ServiceCallback
    public final void release() {
        switch (this.classId) {
            case 0:
                // The callback fires before the unbind call, so it runs while the service is still
                // bound.
                ServiceConnection serviceConnection = this.primaryConnection;
                ((BindingState) serviceConnection).unitCallback.invoke();
                UnsignedAppKt.unbindServiceSafely(((BindingState) serviceConnection).context, (BindingState) this.secondaryConnection);
                return;
            default:
                ServiceConnection serviceConnection2 = this.primaryConnection;
                ((BindingState) serviceConnection2).unitCallback.invoke();
                UnsignedAppKt.unbindServiceSafely(((BindingState) serviceConnection2).context, (BindingState) this.secondaryConnection);
                return;
        }
    }

    @Override // ru.rustore.sdk.appupdate.ServiceCallback
    public final void reportError(int code, String message) {
        switch (this.classId) {
            case 0:
                // RemoteProviderErrors turns the code and message into an exception before
                // errorCallback sees it, and unbinding follows.
                ServiceConnection serviceConnection = this.primaryConnection;
                ((BindingState) serviceConnection).errorCallback.invoke(RemoteProviderErrors.INSTANCE.toRuStoreException(code, message));
                UnsignedAppKt.unbindServiceSafely(((BindingState) serviceConnection).context, (BindingState) this.secondaryConnection);
                return;
            default:
                ServiceConnection serviceConnection2 = this.primaryConnection;
                ((BindingState) serviceConnection2).errorCallback.invoke(RemoteProviderErrors.INSTANCE.toRuStoreException(code, message));
                UnsignedAppKt.unbindServiceSafely(((BindingState) serviceConnection2).context, (BindingState) this.secondaryConnection);
                return;
        }
    }

    /**
     * Stores both connections as given with no type check, so a connection that is not a
     * BindingState only fails later, inside release or reportError.
     */
    public BoundServiceCallback(ServiceConnection serviceConnection, ServiceConnection serviceConnection2, int classId) {
        this.classId = classId;
        this.primaryConnection = serviceConnection;
        this.secondaryConnection = serviceConnection2;
    }
}
