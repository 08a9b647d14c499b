/*
 * Bridges the restoration callback to a coroutine. The continuation is captured at construction,
 * and onTabGroupsRestored resumes it so the suspended caller continues.
 */
package com.yandex.browser.lib.tab.group;

import kotlin.Unit;

import kotlinx.coroutines.CancellableContinuationImpl;

public final class UtilKt$awaitRestoration$2$observer$1 implements TabGroupController$RestorationObserver {
    public final CancellableContinuationImpl $continuation;

    public UtilKt$awaitRestoration$2$observer$1(CancellableContinuationImpl continuation) {
        this.$continuation = continuation;
    }

    @Override // com.yandex.browser.lib.tab.group.TabGroupController$RestorationObserver
    public final void onTabGroupsRestored() {
        // Resumes with Unit because the waiter needs only the signal, not a value.
        this.$continuation.resumeWith(Unit.INSTANCE);
    }
}
