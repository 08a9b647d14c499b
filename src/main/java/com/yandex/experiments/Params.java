/*
 * Holds a map of parameters; EMPTY wraps Collections.EMPTY_MAP, so its items cannot be modified.
 */
package com.yandex.experiments;

import java.util.Collections;
import java.util.Map;

public final class Params {
    public static final Params EMPTY = new Params(Collections.EMPTY_MAP);
    public final Map items;

    public Params(Map items) {
        this.items = items;
    }
}
