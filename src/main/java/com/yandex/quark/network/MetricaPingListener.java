/*
 * Turns a ping outcome into either analytics events or a broadcast, depending on the mode chosen
 * at construction. With classId 0, onPing reads a Result and sends one ErrorLog event through the
 * context held in metrica. With any other classId, metrica is a list of listeners and each
 * receives the same Result, so listeners of either mode can be nested.
 */
package com.yandex.quark.network;

import com.yandex.quark.context.impl.QuarkContextImpl;
import com.yandex.quark.metrica.impl.events.ErrorLog;
import com.yandex.quark.utils.Result;

import java.util.List;

import kotlin.Pair;
import kotlin.collections.MapsKt;

import yads.bl0$$ExternalSyntheticLambda0;

public final class MetricaPingListener {
    /** 0 reports ping results to metrica; any other value forwards them to a list of listeners. */
    public final int classId;
    /**
     * Holds a QuarkContextImpl when classId is 0 and a List of MetricaPingListener otherwise; the
     * casts in onPing depend on this pairing and throw ClassCastException when the two disagree.
     */
    public final Object metrica;

    public final void onPing(Result result) {
        switch (classId) {
            case 0:
                if (result instanceof Result.Success) {
                    QuarkContextImpl quarkContextImpl = (QuarkContextImpl) metrica;
                    // A success carries a PingInfo, and its latency in whole milliseconds becomes
                    // the only map entry, under "latencyAtMillis".
                    quarkContextImpl.sendEvent(new ErrorLog("quark_network_available", MapsKt.mapOf(new Pair<>("latencyAtMillis", Long.valueOf(((PingNetworkChecker.PingInfo) ((Result.Success) result).obj).getLatencyInWholeMilliseconds())))));
                } else if (result instanceof Result.Failure) {
                    PingNetworkChecker.PingError error = (PingNetworkChecker.PingError) ((Result.Failure) result).error;
                    if (error instanceof PingNetworkChecker.PingError.Backend) {
                        QuarkContextImpl quarkContextImpl = (QuarkContextImpl) metrica;
                        // Backend failures report three entries: the error type, the backend's
                        // message and its response code.
                        quarkContextImpl.sendEvent(new ErrorLog("quark_network_not_available", MapsKt.mapOf(new Pair[]{new Pair<>("error_type", "backend_error"), new Pair<>("error_message", ((PingNetworkChecker.PingError.Backend) error).getErrorMessage()), new Pair<>("response_code", ((PingNetworkChecker.PingError.Backend) error).getResponseCode())})));
                    } else if (error instanceof PingNetworkChecker.PingError.Network) {
                        String message = ((PingNetworkChecker.PingError.Network) error).getMessage();
                        QuarkContextImpl quarkContextImpl = (QuarkContextImpl) metrica;
                        // A null network message is sent as an empty string, so the map never
                        // holds a null value.
                        quarkContextImpl.sendEvent(new ErrorLog("quark_network_not_available", MapsKt.mapOf(new Pair[]{new Pair<>("error_type", "network_error"), new Pair<>("error_message", message == null ? "" : message)})));
                    } else {
                        bl0$$ExternalSyntheticLambda0.m();
                    }
                } else {
                    bl0$$ExternalSyntheticLambda0.m();
                }
                return;
            default:
                // Listeners get the result in list order; an exception from one stops delivery to
                // those after it.
                for (MetricaPingListener listener : (List<MetricaPingListener>) this.metrica) {
                    listener.onPing(result);
                }
                return;
        }
    }

    /**
     * The target comes first and the mode second, for example (context, 0) to report events or
     * (listeners, 1) to broadcast.
     */
    public MetricaPingListener(Object metrica, int i) {
        this.classId = i;
        this.metrica = metrica;
    }
}
