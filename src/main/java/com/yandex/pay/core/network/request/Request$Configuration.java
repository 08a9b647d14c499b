/*
 * Mutable settings for one request. Request sets useAuth to true before running its customiser.
 */
package com.yandex.pay.core.network.request;

public final class Request$Configuration {
    public boolean useAuth;
}
