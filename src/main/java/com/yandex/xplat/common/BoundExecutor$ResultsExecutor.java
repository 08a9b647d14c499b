/*
 * Concrete BoundExecutor. The no-argument constructor wraps KromiseKt.DefaultExecutorService with
 * kind 0, so calls on it need that service to be a BoundExecutor.
 */
package com.yandex.xplat.common;

import java.util.concurrent.ExecutorService;

public final class BoundExecutor$ResultsExecutor extends BoundExecutor {
    public BoundExecutor$ResultsExecutor() {
        super(KromiseKt.DefaultExecutorService, 0);
    }

    public BoundExecutor$ResultsExecutor(ExecutorService executorService, int kind) {
        super(executorService, kind);
    }
}
