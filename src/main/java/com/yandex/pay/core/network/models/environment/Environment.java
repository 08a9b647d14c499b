/*
 * Names three environments, each carrying its string in environmentValue, for example "sandbox"
 * for SANDBOX.
 */
package com.yandex.pay.core.network.models.environment;

public enum Environment {
    DEV("testing"),
    SANDBOX("sandbox"),
    PROD("production");

    public final String environmentValue;

    Environment(String environmentValue) {
        this.environmentValue = environmentValue;
    }
}
