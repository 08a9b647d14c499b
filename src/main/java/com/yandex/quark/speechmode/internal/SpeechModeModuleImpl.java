/*
 * Lifecycle wrapper for the speech-mode feature: init and prepare do nothing and return a
 * successful future, while start registers the single SpeechModeFeatureImpl with the Quark
 * instance. Every future here is already completed when returned, so callers never actually wait.
 */
package com.yandex.quark.speechmode.internal;

import com.yandex.quark.contracts.ModuleError$FailedToInit;
import com.yandex.quark.contracts.QuarkModule;
import com.yandex.quark.impl.QuarkImpl;
import com.yandex.quark.utils.Result;
import com.yandex.quark.utils.jni.NativeSharedPtr;

import java.util.concurrent.CompletableFuture;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;

public final class SpeechModeModuleImpl implements QuarkModule {
    public final SpeechModeFeatureImpl feature = new SpeechModeFeatureImpl();

    @Override
    public final CompletableFuture init(NativeSharedPtr quarkNativeInstance) {
        Result result = (Result) new Result.Success(Unit.INSTANCE);
        CompletableFuture future = CompletableFuture.completedFuture(result);
        return future;
    }

    @Override
    public final CompletableFuture prepare(QuarkImpl quarkInstance) {
        Result result = (Result) new Result.Success(Unit.INSTANCE);
        CompletableFuture future = CompletableFuture.completedFuture(result);
        return future;
    }

    @Override
    public final CompletableFuture start(QuarkImpl quarkImpl) {
        Result result;
        // Registration runs synchronously on the caller's thread before the future is built.
        Result start = quarkImpl.register(feature);
        if (start instanceof Result.Success) {
            result = start;
        } else if (start instanceof Result.Failure) {
            // The failure carried by register is discarded and replaced with a fixed FailedToInit
            // error.
            result = new Result.Failure(new ModuleError$FailedToInit("Fail to register SpeechModeFeature"));
        } else {
            // Reached only if register returns something that is neither Success nor Failure.
            throw new NoWhenBranchMatchedException();
        }
        // Whatever register returned on success is normalized to Unit; a failure passes through
        // unchanged.
        if (result instanceof Result.Success) {
            result = new Result.Success(Unit.INSTANCE);
        } else if (!(result instanceof Result.Failure)) {
            throw new NoWhenBranchMatchedException();
        }
        CompletableFuture future = CompletableFuture.completedFuture(result);
        return future;
    }
}
