/*
 * Lazy initializer for ApplicationCoroutineDispatchersImpl's dispatchers: $r8$classId 0 builds a
 * dispatcher over YaExecutor.SERIAL_EXECUTOR, and any other value builds one over
 * YaExecutor.PARALLEL_EXECUTOR.
 */
package com.yandex.browser.kotlin;

import com.yandex.browser.base.utils.PostTaskExecutors$ExecutorServiceWrapper;
import com.yandex.browser.base.utils.YaExecutor;

import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.ExecutorsKt;

public final class ApplicationCoroutineDispatchersImpl$$ExternalSyntheticLambda0 implements Function0 {
    public final /* synthetic */ int $r8$classId;
    public final /* synthetic */ ApplicationCoroutineDispatchersImpl f$0;

    public /* synthetic */ ApplicationCoroutineDispatchersImpl$$ExternalSyntheticLambda0(ApplicationCoroutineDispatchersImpl impl, int i) {
        this.$r8$classId = i;
        this.f$0 = impl;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int i = this.$r8$classId;
        ApplicationCoroutineDispatchersImpl applicationCoroutineDispatchersImpl = this.f$0;
        switch (i) {
            case 0:
                // getClass() only forces a null check on executorsProvider; the executor itself
                // comes from a static YaExecutor field.
                applicationCoroutineDispatchersImpl.executorsProvider.getClass();
                // ExecutorsKt.from makes a new dispatcher on every call, so the caller's Lazy is
                // what keeps it to one instance.
                return ExecutorsKt.from(YaExecutor.SERIAL_EXECUTOR);
            default:
                applicationCoroutineDispatchersImpl.executorsProvider.getClass();
                PostTaskExecutors$ExecutorServiceWrapper parallelExecutor = YaExecutor.PARALLEL_EXECUTOR;
                return ExecutorsKt.from(parallelExecutor);
        }
    }
}
