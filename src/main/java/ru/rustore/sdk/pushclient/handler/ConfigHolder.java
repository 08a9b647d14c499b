/*
 * Wraps one DelegatingAdapter, assigned once at construction, in the final config field.
 */
package ru.rustore.sdk.pushclient.handler;

import ru.rustore.sdk.pushclient.app.DelegatingAdapter;

public final class ConfigHolder {
    public ConfigHolder(DelegatingAdapter delegatingAdapter) {
        config = delegatingAdapter;
    }

    public final DelegatingAdapter config;
}
