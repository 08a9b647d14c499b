/*
 * Immutable record of one configuration: a condition string, string logs, and flag names mapped to
 * JSON values, tagged with an int source. buildFromConfigurations reads condition, logs and flags.
 */
package com.yandex.xplat.xflags;

import com.yandex.xplat.common.JSONItem;

import java.util.LinkedHashMap;
import java.util.Map;

public final class FlagsConfiguration {
    public final LinkedHashMap<String, String> logs;
    public final String condition;
    public final Map<String, JSONItem> flags;
    public final int source;

    public FlagsConfiguration(int source, String condition, LinkedHashMap<String, String> logs, Map<String, JSONItem> flags) {
        this.source = source;
        this.condition = condition;
        this.logs = logs;
        this.flags = flags;
    }
}
