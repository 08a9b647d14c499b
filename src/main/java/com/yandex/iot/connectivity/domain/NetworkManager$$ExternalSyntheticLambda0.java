package com.yandex.iot.connectivity.domain;

import android.os.Looper;

import com.yandex.messenger.websdk.internal.NetworkManager;
import com.yandex.messenger.websdk.internal.NetworkManager$doOnAvailable$listener$1;

import java.io.Closeable;
import java.util.ArrayList;

import kotlin.jvm.functions.Function1;

import ru.yandex.searchplugin.dialog.performance.AliceStartupMonitor;

/**
 * Closeable that unregisters a callback from its target. classId selects which target/callback
 * types are cast, so the arguments must match the id or close throws ClassCastException.
 */
public final class NetworkManager$$ExternalSyntheticLambda0 implements Closeable {
    public final int classId;
    public final Object target;
    public final Object callback;

    public NetworkManager$$ExternalSyntheticLambda0(int i, Object obj, Object obj2) {
        this.classId = i;
        this.target = obj;
        this.callback = obj2;
    }

    @Override
    public final void close() {
        // Ids 0 and 1 are explicit. Any other id falls through to the AliceStartupMonitor branch.
        switch (this.classId) {
            case 0:
                NetworkManager21 networkManager21 = (NetworkManager21) this.target;
                // The subscription's observer is the (Boolean) -> Unit lambda NetworkManager21 holds.
                Function1 networkManagerConnectivityService$networkAvailabilityFlow$1$subscription$1$$ExternalSyntheticLambda0 = (Function1) this.callback;
                networkManager21.getClass();
                networkManager21.handler.getLooper();
                Looper.myLooper();
                // Detaches the connectivity-flow subscription's observer from NetworkManager21.
                networkManager21.observers.removeObserver(networkManagerConnectivityService$networkAvailabilityFlow$1$subscription$1$$ExternalSyntheticLambda0);
                return;
            case 1:
                NetworkManager networkManager = (NetworkManager) this.target;
                NetworkManager$doOnAvailable$listener$1 networkManager$doOnAvailable$listener$1 = (NetworkManager$doOnAvailable$listener$1) this.callback;
                // Removal is by equality, so the same listener instance that was added must be
                // passed in.
                networkManager.observers.remove(networkManager$doOnAvailable$listener$1);
                return;
            // Kind 2 is cut: no file creates it, and the messenger's unread-counter classes it
            // casts to are in no file.
            default:
                AliceStartupMonitor aliceStartupMonitor = (AliceStartupMonitor) this.target;
                // The callback's class is in no file; removal only needs the same instance.
                Object chatWebViewController$$ExternalSyntheticLambda10 = this.callback;
                ((ArrayList) aliceStartupMonitor.measuredMetrics).remove(chatWebViewController$$ExternalSyntheticLambda10);
                return;
        }
    }
}
