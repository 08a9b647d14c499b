/*
 * Wraps one ClientConfig in the final state field, set once at construction.
 */
package ru.rustore.sdk.pushclient.handler;

import ru.rustore.sdk.pushclient.app.ClientConfig;

public final class StateHolder {
    public final ClientConfig state;

    public StateHolder(ClientConfig clientConfig) {
        this.state = clientConfig;
    }
}
