/*
 * Relays pilot proxy connection events to registered observers. The constructor stores the long
 * returned by N.MTF2kFlA, which is called with this bridge and the Profile. Each callback wraps
 * the connection in a Connected, Disconnected or Failed event and passes it to every observer's
 * config through sendConnectionEvent.
 */
package com.yandex.browser.pilot;

import J.N;

import androidx.annotation.NonNull;

import com.yandex.android.common.logger.Log;
import com.yandex.browser.pilot.impl.PilotProxyNativeServiceImpl$coreServiceObserver$1;
import com.yandex.browser.pilot.impl.PilotProxyNativeService.ConnectionEvent.Connected;
import com.yandex.browser.pilot.impl.PilotProxyNativeService.ConnectionEvent.Disconnected;
import com.yandex.browser.pilot.impl.PilotProxyNativeService.ConnectionEvent.Failed;

import org.chromium.base.ObserverList;
import org.chromium.chrome.browser.profiles.Profile;

public final class PilotProxyServiceBridge {

    /**
     * Observers must be added here before events arrive; with none registered, each event callback
     * does nothing.
     */
    public final ObserverList<PilotProxyNativeServiceImpl$coreServiceObserver$1> mObservers = new ObserverList<>();
    public long mNativePtr;

    public PilotProxyServiceBridge(Profile profile) {
        mNativePtr = N.MTF2kFlA(this, profile);
    }

    /**
     * Builds a new Connected event for each observer, so observers never share one event object.
     */
    public final void onConnected(@NonNull final PilotProxyConnection connection) {
        for (final PilotProxyNativeServiceImpl$coreServiceObserver$1 observer : mObservers) {
            if (Log.isEnabled()) {
                connection.toString();
            }
            observer.config.sendConnectionEvent(new Connected(connection));
        }
    }

    public final void onDisconnected(@NonNull final PilotProxyConnection connection) {
        for (final PilotProxyNativeServiceImpl$coreServiceObserver$1 observer : mObservers) {
            if (Log.isEnabled()) {
                connection.toString();
            }
            observer.config.sendConnectionEvent(new Disconnected(connection));
        }
    }

    public final void onConnectionFailed(@NonNull final PilotProxyConnection connection) {
        for (final PilotProxyNativeServiceImpl$coreServiceObserver$1 observer : mObservers) {
            if (Log.isEnabled()) {
                connection.toString();
            }
            observer.config.sendConnectionEvent(new Failed(connection));
        }
    }
}
