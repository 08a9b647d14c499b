/*
 * BoundExecutor subtype that adds nothing: both arguments go straight to the base constructor, and
 * only the type tells it apart.
 */
package com.yandex.xplat.common;

import java.util.concurrent.ExecutorService;

public final class TaggedExecutorService$Default extends BoundExecutor {
    public TaggedExecutorService$Default(ExecutorService executorService, int i) {
        super(executorService, i);
    }
}
