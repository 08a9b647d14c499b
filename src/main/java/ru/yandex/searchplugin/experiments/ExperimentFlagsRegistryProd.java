/*
 * Holds a read-write lock together with an empty ArrayMap and an empty ArrayList, all created at
 * construction and never replaced because the fields are final.
 */
package ru.yandex.searchplugin.experiments;

import androidx.collection.ArrayMap;

import java.util.ArrayList;
import java.util.concurrent.locks.ReentrantReadWriteLock;

public final class ExperimentFlagsRegistryProd {
    public final ReentrantReadWriteLock lock = new ReentrantReadWriteLock();
    public final ArrayMap flagsMap;
    public final ArrayList flagsList;

    public ExperimentFlagsRegistryProd() {
        // ArrayMap(0) starts with zero capacity and grows on the first insert.
        final ArrayMap arrayMap = new ArrayMap(0);
        this.flagsMap = arrayMap;
        final ArrayList arrayList = new ArrayList();
        this.flagsList = arrayList;
    }
}
