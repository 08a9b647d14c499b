/*
 * Wraps a Set of values, keeping the given set by reference. The list constructor copies the
 * elements into a new mutable set, dropping duplicates. The empty constructor starts with a
 * LinkedHashSet, which keeps insertion order.
 */
package com.yandex.xplat.common;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.Set;

import kotlin.collections.CollectionsKt;

public final class YSSet {
    public final Set<Object> values;

    public YSSet(Set<Object> set) {
        this.values = set;
    }

    public YSSet(ArrayList arrayList) {
        this(CollectionsKt.toMutableSet(arrayList));
    }

    public YSSet() {
        this(new LinkedHashSet());
    }
}
