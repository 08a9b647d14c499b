/*
 * Clears the shared AuthenticatorFactory.uiFacade once the shared refCount reaches zero on an
 * ON_DESTROY event.
 */
package com.yandex.searchapp.authenticator;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import com.yandex.android.common.logger.Log;

import java.util.Objects;

public final class AuthenticatorFactoryReleaseObserver implements LifecycleEventObserver {
    @Override
    public final void onStateChanged(LifecycleOwner lifecycleOwner, Lifecycle.Event event) {
        // Other events leave the count alone; from 2, one destroy leaves 1 and keeps the facade,
        // and the next reaches 0 and clears it.
        if (event == Lifecycle.Event.ON_DESTROY && AuthenticatorFactory.refCount.decrementAndGet() == 0) {
            if (Log.isEnabled()) {
                Objects.toString(AuthenticatorFactory.uiFacade);
            }
            AuthenticatorFactory.uiFacade = null;
        }
    }
}
