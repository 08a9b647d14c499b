/*
 * Pairs a raw list of configurations with a raw logs map; the constructor stores both collections
 * as given, without copying.
 */
package com.yandex.xplat.xflags;

import java.util.ArrayList;
import java.util.LinkedHashMap;

public final class FlagsResponse {
    public final ArrayList configurations;
    public final LinkedHashMap logs;

    public FlagsResponse(ArrayList configurations, LinkedHashMap logs) {
        this.configurations = configurations;
        this.logs = logs;
    }
}
