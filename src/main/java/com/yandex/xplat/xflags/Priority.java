/*
 * Single shared table mapping priority levels to lists of operation creators, filled once by the
 * constructor.
 */
package com.yandex.xplat.xflags;

import java.util.LinkedHashMap;

import kotlin.collections.CollectionsKt;

public final class Priority {
    public static final Priority instance = new Priority();
    /**
     * Holds -1 until the constructor runs, then the highest level key, 4.
     */
    public int lastPriority = -1;
    public final LinkedHashMap operationCreators = new LinkedHashMap<>();

    public Priority() {
        // Only levels 0, 1, 3 and 4 get entries, so a lookup for level 2 returns null. Each list
        // is mutable.
        this.operationCreators.put(0, CollectionsKt.mutableListOf(new EqOperationCreator[]{EqOperationCreator.instance$11}));
        this.operationCreators.put(1, CollectionsKt.mutableListOf(new EqOperationCreator[]{EqOperationCreator.instance$1}));
        // Level 3 holds nine creators in this fixed order.
        this.operationCreators.put(3, CollectionsKt.mutableListOf(new EqOperationCreator[]{EqOperationCreator.instance$3, EqOperationCreator.instance$2, EqOperationCreator.instance$7, EqOperationCreator.instance$6, EqOperationCreator.instance$8, EqOperationCreator.instance, EqOperationCreator.instance$4, EqOperationCreator.instance$5, EqOperationCreator.instance$9}));
        this.operationCreators.put(4, CollectionsKt.mutableListOf(new EqOperationCreator[]{EqOperationCreator.instance$10}));
        this.lastPriority = 4;
    }
}
