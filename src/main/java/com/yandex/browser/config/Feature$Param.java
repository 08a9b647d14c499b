/*
 * Describes one feature parameter: its name, a type code, an optional set of allowed values, and
 * the default used when no valid value is supplied.
 */
package com.yandex.browser.config;

import java.util.HashSet;
import java.util.Set;

public abstract class Feature$Param {
    public final Set allowedValues;
    public final Object defaultValue;
    public final String name;
    public final int type;

    public Feature$Param(String str, int i, HashSet hashSet, Object obj) {
        this.name = str;
        this.type = i;
        this.allowedValues = hashSet;
        this.defaultValue = obj;
    }
}
