/*
 * Holds the EnvironmentConverter it receives; the shared factory builds such converters under id
 * 0.
 */
package com.yandex.pay.token.data.config;

public final class ConfigConverter {
    public final EnvironmentConverter environmentConverter;

    public ConfigConverter(EnvironmentConverter environmentConverter) {
        this.environmentConverter = environmentConverter;
    }
}
