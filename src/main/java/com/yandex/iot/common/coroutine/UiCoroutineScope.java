/*
 * Builds a coroutine scope for a fragment from that fragment's lifecycle scope, adding a
 * CoroutineName that includes the fragment's toString text.
 */
package com.yandex.iot.common.coroutine;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwnerKt;

import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.CoroutineName;
import kotlinx.coroutines.CoroutineScope;

public final class UiCoroutineScope implements CoroutineScope {

    public final CoroutineContext coroutineContext;

    public UiCoroutineScope(Fragment fragment) {

        // Sharing the lifecycle scope's job means coroutines launched here are cancelled when the
        // fragment's lifecycle is destroyed.
        this.coroutineContext = LifecycleOwnerKt.getLifecycleScope(fragment).getCoroutineContext().plus(new CoroutineName("Ui Coroutine for " + fragment));
    }

    @Override
    public final CoroutineContext getCoroutineContext() {
        return this.coroutineContext;
    }
}
