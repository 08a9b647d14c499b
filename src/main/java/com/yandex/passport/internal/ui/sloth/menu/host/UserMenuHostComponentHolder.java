/*
 * Keeps a process-wide CompletableDeferred with no parent Job, so it can be completed once and
 * awaited by others.
 */
package com.yandex.passport.internal.ui.sloth.menu.host;

import kotlinx.coroutines.CompletableDeferred;
import kotlinx.coroutines.CompletableDeferredKt;
import kotlinx.coroutines.Job;

public abstract class UserMenuHostComponentHolder {
    public static final CompletableDeferred component = CompletableDeferredKt.CompletableDeferred((Job) null);
}
