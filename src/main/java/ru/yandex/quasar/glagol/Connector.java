package ru.yandex.quasar.glagol;

import android.content.Context;

import kotlinx.coroutines.CoroutineScope;

/**
 * Main entry point in accessing glagol device discovery
 */
public interface Connector {
    /**
     * Discovers devices available to be connected
     */
    ConnectionDiscovery discover(CoroutineScope scope, Context context, String oauthToken);
}
