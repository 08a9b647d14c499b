/*
 * A javax.inject Provider that fetches the UI-process facade for its context on every get call.
 * classId 0 returns the facade's key application, and any other value returns its coroutine deps.
 */
package com.yandex.searchapp.authenticator;

import android.content.Context;

import com.yandex.searchapp.authenticator.di.CoroutineDeps;

import javax.inject.Provider;

public final class PushHandlerProviderLambda implements Provider {
    public final int classId;
    public final Context context;

    public PushHandlerProviderLambda(Context context, int cid) {
        this.classId = cid;
        this.context = context;
    }

    @Override
    public final Object get() {
        int i = this.classId;
        Context context = this.context;
        switch (i) {
            case 0:
                // Passing no lifecycle means this call increments the reference count without
                // registering a release observer.
                return AuthenticatorFactory.obtainFacadeUiProcess(context, null).application;
            default:
                return (CoroutineDeps) AuthenticatorFactory.obtainFacadeUiProcess(context, null).deps.optional.value;
        }
    }
}
