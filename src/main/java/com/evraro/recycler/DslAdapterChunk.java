/*
 * Holds two functions, slabFactory and isForViewTypeDelegate, set once at construction; this class
 * never calls either itself.
 */
package com.evraro.recycler;

import kotlin.jvm.functions.Function1;

public final class DslAdapterChunk {

    public final Function1 slabFactory;
    public final Function1 isForViewTypeDelegate;

    public DslAdapterChunk(Function1 slabFactory, Function1 isForViewTypeDelegate) {
        this.slabFactory = slabFactory;
        this.isForViewTypeDelegate = isForViewTypeDelegate;
    }
}
