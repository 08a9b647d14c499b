/*
 * Enumerates two environment values, DEV and PROD, with no extra state.
 */
package com.yandex.fintechsdk.core.network.impl.api.environment;

public enum DefaultEnvironment {
    DEV,
    PROD
}
