/*
 * Runnable that calls the wrapped lambda's invoke when it runs.
 */
package com.yandex.browser.report.realtime;

import androidx.compose.runtime.saveable.RememberSaveableKt$$ExternalSyntheticLambda0;

public final class InvokingRunnable implements Runnable {
    public final int kind;
    public final RememberSaveableKt$$ExternalSyntheticLambda0 lambda;

    public InvokingRunnable(RememberSaveableKt$$ExternalSyntheticLambda0 runnable, int i) {
        this.kind = i;
        this.lambda = runnable;
    }

    @Override
    public final void run() {
        // Kind 1 and every other value take branches that each call invoke exactly once, so both
        // paths behave alike.
        switch (this.kind) {
            default:
                this.lambda.invoke();
                return;
            case 1:
                this.lambda.invoke();
                return;
        }
    }
}
