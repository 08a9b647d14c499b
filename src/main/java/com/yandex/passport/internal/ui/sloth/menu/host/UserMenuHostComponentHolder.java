package com.yandex.passport.internal.ui.sloth.menu.host;

import kotlinx.coroutines.CompletableDeferredImpl;
import kotlinx.coroutines.JobKt;

public abstract class UserMenuHostComponentHolder {
    /**
     * One deferred for the whole process. A CompletableDeferred completes only once and ignores
     * later completions.
     */
    public static final CompletableDeferredImpl component = JobKt.CompletableDeferred$default();
}
