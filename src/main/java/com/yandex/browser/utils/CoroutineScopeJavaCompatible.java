/*
 * Adapts two sources to CoroutineScope, chosen by the constructor and recorded in kind. With 0 the
 * stored ContextScope is asked for its context on every call. With 1 the activity scope's context
 * is fetched at most once and reused.
 */
package com.yandex.browser.utils;

import kotlin.LazyKt;
import com.yandex.browser.kotlin.ActivityCoroutineScope;

import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.internal.ContextScope;

public final class CoroutineScopeJavaCompatible implements CoroutineScope {

    public final int kind;
    public final Object scope;

    public CoroutineScopeJavaCompatible(ActivityCoroutineScope activityCoroutineScope) {
        this.kind = 1;
        // The context is built on the first getCoroutineContext call. kotlin.Lazy
        // computes it once, under a lock.
        this.scope = LazyKt.lazy(activityCoroutineScope::getCoroutineContext);
    }

    public CoroutineScopeJavaCompatible(ContextScope contextScope) {
        this.kind = 0;
        this.scope = contextScope;
    }

    @Override // kotlinx.coroutines.CoroutineScope
    public final CoroutineContext getCoroutineContext() {
        // Only the two constructors set kind, so it is 0 or 1; any non-zero value takes the lazy
        // path.
        switch (this.kind) {
            case 0:
                return ((ContextScope) this.scope).getCoroutineContext();
            default:
                return (CoroutineContext) ((kotlin.Lazy) this.scope).getValue();
        }
    }

}
