/*
 * Runnable wrapping a Slab$$ExternalSyntheticLambda3 so it can be passed wherever a Runnable is
 * taken; run calls its invoke.
 */
package com.yandex.browser.base.utils;

import com.evraro.slab.Slab$$ExternalSyntheticLambda3;

public final class ThreadModeUtils$$ExternalSyntheticLambda0 implements Runnable {
    public final /* synthetic */ int $r8$classId;
    public final /* synthetic */ Slab$$ExternalSyntheticLambda3 f$0;

    @Override // java.lang.Runnable
    public final void run() {
        // Both branches call f$0.invoke(), so running behaves the same whatever $r8$classId holds.
        switch (this.$r8$classId) {
            case 0:
                this.f$0.invoke();
                return;
            default:
                this.f$0.invoke();
                return;
        }
    }

    public /* synthetic */ ThreadModeUtils$$ExternalSyntheticLambda0(Slab$$ExternalSyntheticLambda3 lambda, int i) {
        this.$r8$classId = i;
        this.f$0 = lambda;
    }
}
