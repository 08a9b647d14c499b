/*
 * Holds a LifecycleOwner, a DivPlayerFactoryWrapper and the ActivityScopeParams together in final
 * fields set once, with no logic of its own.
 */
package com.yandex.divpro.divkit;

import androidx.lifecycle.LifecycleOwner;

import com.yandex.divpro.ActivityScopeParams;

public final class DivPlayerFactoryBridge {
    public final LifecycleOwner lifecycleOwner;
    public final ActivityScopeParams params;
    public final DivPlayerFactoryWrapper wrapper;

    /**
     * Takes the wrapper before the params, unlike the field order, and stores all three as given
     * without null checks.
     */
    public DivPlayerFactoryBridge(LifecycleOwner lifecycleOwner, DivPlayerFactoryWrapper divPlayerFactoryWrapper, ActivityScopeParams params) {
        this.lifecycleOwner = lifecycleOwner;
        this.wrapper = divPlayerFactoryWrapper;
        this.params = params;
    }
}
