/*
 * Immutable name and value pair that describes one feature flag.
 */
package com.yandex.xplat.payment.sdk;

public final class FeatureFlag {
    public final String name;
    public final String value;

    public FeatureFlag(String name, String value) {
        this.name = name;
        this.value = value;
    }
}
