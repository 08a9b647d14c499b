/*
 * Undoes a callback registration. close removes a stored callback from a collection owned by a
 * stored target, and classId picks which of four kinds of target and callback is involved. Whoever
 * creates the object must pair the id with matching objects, since each branch casts both fields
 * and a mismatch throws ClassCastException.
 */
package com.yandex.iot.connectivity.domain;

import android.os.Looper;

import com.yandex.iot.connectivity.domain.NetworkManager;
import com.yandex.iot.connectivity.domain.NetworkManager$doOnAvailable$listener$1;
import com.yandex.messenger.websdk.internal.unreadcounter.WebViewCountersHolder$addProvider$observer$1;
import com.yandex.messenger.websdk.internal.unreadcounter.WebViewCountersObservable;
import com.yandex.messenger.websdk.internal.webview.ChatWebViewController$$ExternalSyntheticLambda10;

import java.io.Closeable;
import java.util.ArrayList;

import ru.yandex.searchplugin.dialog.performance.AliceStartupMonitor;

public final class NetworkManager$$ExternalSyntheticLambda0 implements Closeable {
    /**
     * Selects the branch in close. Ids 0, 1 and 2 name specific pairs, and every other value, such
     * as 3, falls to the default branch.
     */
    public final int classId;
    /**
     * Owns the collection the callback is removed from.
     */
    public final Object target;
    /**
     * The callback to remove; its runtime type must match the one the chosen branch casts to.
     */
    public final Object callback;

    public NetworkManager$$ExternalSyntheticLambda0(int i, Object obj, Object obj2) {
        this.classId = i;
        this.target = obj;
        this.callback = obj2;
    }

    @Override
    public final void close() {
        switch (this.classId) {
            case 0:
                NetworkManager21 networkManager21 = (NetworkManager21) this.target;
                NetworkManagerConnectivityService$networkAvailabilityFlow$1$subscription$1$$ExternalSyntheticLambda0 networkManagerConnectivityService$networkAvailabilityFlow$1$subscription$1$$ExternalSyntheticLambda0 = (NetworkManagerConnectivityService$networkAvailabilityFlow$1$subscription$1$$ExternalSyntheticLambda0) this.callback;
                networkManager21.getClass();
                networkManager21.handler.getLooper();
                Looper.myLooper();
                // Detaches the flow subscription's callback from networkManager21's observers.
                networkManager21.observers.removeObserver(networkManagerConnectivityService$networkAvailabilityFlow$1$subscription$1$$ExternalSyntheticLambda0);
                return;
            case 1:
                NetworkManager networkManager = (NetworkManager) this.target;
                NetworkManager$doOnAvailable$listener$1 networkManager$doOnAvailable$listener$1 = (NetworkManager$doOnAvailable$listener$1) this.callback;
                // Removes the doOnAvailable listener from the manager's observers.
                networkManager.observers.remove(networkManager$doOnAvailable$listener$1);
                return;
            case 2:
                WebViewCountersObservable webViewCountersObservable = (WebViewCountersObservable) this.target;
                WebViewCountersHolder$addProvider$observer$1 webViewCountersHolder$addProvider$observer$1 = (WebViewCountersHolder$addProvider$observer$1) this.callback;
                webViewCountersObservable.updateCallbacks.remove(webViewCountersHolder$addProvider$observer$1);
                return;
            default:
                AliceStartupMonitor aliceStartupMonitor = (AliceStartupMonitor) this.target;
                ChatWebViewController$$ExternalSyntheticLambda10 chatWebViewController$$ExternalSyntheticLambda10 = (ChatWebViewController$$ExternalSyntheticLambda10) this.callback;
                ((ArrayList) aliceStartupMonitor.measuredMetrics).remove(chatWebViewController$$ExternalSyntheticLambda10);
                return;
        }
    }
}
