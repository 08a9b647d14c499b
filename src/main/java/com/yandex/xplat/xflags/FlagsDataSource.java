/*
 * Result of buildFromConfigurations: for each flag name, the single configuration entry that
 * supplies its value, in insertion order.
 */
package com.yandex.xplat.xflags;

import java.util.LinkedHashMap;

public final class FlagsDataSource {
    public final LinkedHashMap<String, FlagsDataSourceConfiguration> flagNamesToConfigurations;

    public FlagsDataSource(LinkedHashMap<String, FlagsDataSourceConfiguration> flagNamesToConfigurations) {
        this.flagNamesToConfigurations = flagNamesToConfigurations;
    }
}
