/*
 * Lets the authenticator library start and stop a binding to the app's own AuthenticationService
 * through the stored Context.
 */
package com.yandex.searchapp.authenticator.impl;

import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;

import com.yandex.android.common.logger.Log;
import com.yandex.auth.authenticator.library.entry_point.AuthenticationServiceBinder;
import com.yandex.searchapp.authenticator.service.AuthenticationService;

public final class AuthenticationServiceBinderImpl implements AuthenticationServiceBinder {
    public final Context context;

    public AuthenticationServiceBinderImpl(Context context) {
        this.context = context;
    }

    @Override // com.yandex.auth.authenticator.library.entry_point.AuthenticationServiceBinder
    public final void bind(ServiceConnection serviceConnection) {
        if (Log.isEnabled()) {
            this.context.toString();
            serviceConnection.toString();
        }
        // The flag value is 1 + 64 = 65: the service is created on bind if needed and kept alive
        // while any connection stays bound.
        Context context = this.context;
        // BIND_AUTO_CREATE | BIND_IMPORTANT
        context.bindService(new Intent(context, AuthenticationService.class), serviceConnection, 65);
    }

    @Override // com.yandex.auth.authenticator.library.entry_point.AuthenticationServiceBinder
    public final void unbind(ServiceConnection serviceConnection) {
        if (Log.isEnabled()) {
            this.context.toString();
            serviceConnection.toString();
        }
        // Must get the same ServiceConnection instance that bind received; the platform rejects
        // unbinding a connection that is not currently bound.
        this.context.unbindService(serviceConnection);
    }
}
