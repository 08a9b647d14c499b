package com.yandex.iot.glagol.js.handlers;

import com.yandex.feedsdk.FeedSdkDependencies$$ExternalSyntheticLambda0;
import com.yandex.iot.glagol.js.GlagolDiscovery;
import com.yandex.iot.js.AbstractVoidJsHandler;
import com.yandex.iot.js.IotJsParsers;

import org.jetbrains.annotations.NotNull;

/**
 * WebView JavaScript bridge handler for stopping Glagol discovery.
 * <p>
 * Stop handler that handles Unit call without return value.
 * </p>
 */
public final class StopGlagolDiscoveryJsHandler extends AbstractVoidJsHandler {
    @NotNull
    public final GlagolDiscovery glagolDiscovery;

    public StopGlagolDiscoveryJsHandler(@NotNull GlagolDiscovery glagolDiscovery, @NotNull IotJsParsers jsParsers) {
        // The unit parser means the JS call carries no arguments worth reading; handle() gets
        // whatever that parser returns.
        super((FeedSdkDependencies$$ExternalSyntheticLambda0) jsParsers.unitParser, 0);
        this.glagolDiscovery = glagolDiscovery;
    }

    /**
     * Nothing to do, because the start handler keeps no running discovery state to stop.
     */
    @Override
    public final void handle(@NotNull Object data) {
        // The empty discovery has nothing to stop.
    }
}
