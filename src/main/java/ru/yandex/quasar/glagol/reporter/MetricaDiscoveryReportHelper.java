/*
 * Sets up discovery reporting for one search. The constructor stamps the start time, then builds a
 * listener holding the connectivity manager, the config's discovery-logging flag and a callback
 * bound to this helper. It registers that listener's network callback for Wi-Fi networks and
 * finally reports that searching has started.
 */
package ru.yandex.quasar.glagol.reporter;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkRequest;

import coil.network.RealNetworkObserver$networkCallback$1;

import just.adapter.JustAdapterDelegate;

import ru.rustore.sdk.pushclient.handler.PushHandler;
import ru.yandex.quasar.glagol.Config;


public final class MetricaDiscoveryReportHelper {
    public final MetricaReporter reporter;
    public final DiscoveryTimings timings;
    public final JustAdapterDelegate wifiListener;

    public MetricaDiscoveryReportHelper(Context context, Config config, MetricaReporter reporter) {

        this.reporter = reporter;
        // Stamped first, before the network callback is registered or the start event is sent.
        this.timings = new DiscoveryTimings(System.currentTimeMillis());

        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService("connectivity");

        PushHandler callback = new PushHandler(this, 14);
        JustAdapterDelegate wifiListener = new JustAdapterDelegate();
        wifiListener.itemAdapterManager = connectivityManager;
        wifiListener.applyPlugins = config.logsDiscoveryEnabled;
        wifiListener.plugins = callback;
        RealNetworkObserver$networkCallback$1 networkCallback = new RealNetworkObserver$networkCallback$1(wifiListener, 10);
        // The listener keeps a reference to the same callback object registered below.
        wifiListener.pluginPayloadsContainerPool = networkCallback;
        // Watch Wi-Fi networks only
        NetworkRequest request = (new NetworkRequest.Builder()).addTransportType(1).build();
        connectivityManager.registerNetworkCallback(request, networkCallback);
        this.wifiListener = wifiListener;

        // Sent last, after registration, through the client of the reporter passed in.
        reporter.client.reportEvent("DiscoveryStartSearching", this.reporter.prepareJsonParams());
    }
}
