/*
 * Per-flag entry built by buildFromConfigurations, pairing one flag's JSON value with the
 * condition and logs of the configuration it came from.
 */
package com.yandex.xplat.xflags;

import com.yandex.xplat.common.JSONItem;

import java.util.LinkedHashMap;

public final class FlagsDataSourceConfiguration {
    public final LinkedHashMap<String, String> logs;
    public final String condition;
    public final JSONItem value;

    public FlagsDataSourceConfiguration(String condition, LinkedHashMap<String, String> logs, JSONItem value) {
        this.condition = condition;
        this.logs = logs;
        this.value = value;
    }
}
