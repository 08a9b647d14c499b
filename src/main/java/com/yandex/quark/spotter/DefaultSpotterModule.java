/*
 * Wires a native spotter capability into the Quark module lifecycle. init loads the native
 * library, creates the capability pointer and tries to create the service provider pointer.
 * prepare registers the service feature with the quark. start wraps the capability pointer in a
 * JniSpotterFeature, decorates it as a DefaultSpotterFeature with the data directory and the
 * current spotterWord, and registers that feature. The capability pointer is the state shared
 * between these steps, so init must run before start or start reports FailedToInit; every method
 * returns an already completed future.
 */
package com.yandex.quark.spotter;

import androidx.annotation.NonNull;

import com.yandex.alice.quark.impl.modules.SimpleQuarkLogger;
import com.yandex.quark.contracts.ModuleError$FailedToInit;
import com.yandex.quark.contracts.QuarkModule;
import com.yandex.quark.impl.QuarkImpl;
import com.yandex.quark.setup.NativeLibrary;
import com.yandex.quark.setup.NativeLibrary$Base;
import com.yandex.quark.setup.RestrictedDependencyKind;
import com.yandex.quark.setup.RestrictedDependencyKind$Default;
import com.yandex.quark.spotter.provider.SpotterServiceProviderNativeMethodsApi$Companion;
import com.yandex.quark.utils.Disposable;
import com.yandex.quark.utils.Result;
import com.yandex.quark.utils.jni.NativeSharedPtr;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CompletableFuture;

import kotlin.Unit;

public final class DefaultSpotterModule implements QuarkModule {

    /**
     * @param dataDir data directory path
     */
    public DefaultSpotterModule(String dataDir) {
        // Uses the library name quark_spotter, a fresh JNI method set and mask 16. Because 16 & 8
        // is 0, the JNI instance passed here is the one kept; a mask of 8 or 24 would replace an
        // injected instance.
        this(dataDir, new NativeLibrary$Base("quark_spotter"), new JniSpotterCapabilityNativeMethods(), 16);
    }

    public DefaultSpotterModule(
            String dataDir,
            NativeLibrary nativeLibrary,
            SpotterCapabilityNativeMethodsApi nativeMethods,
            int defaultsMask
    ) {
        this.dataDirPath = dataDir;
        this.nativeLibrary = nativeLibrary;
        // Bit 8 of the mask selects the default JNI implementation
        this.nativeMethods = (defaultsMask & 8) != 0 ? new JniSpotterCapabilityNativeMethods() : nativeMethods;
        // The service feature gets its provider methods from the companion factory, independent of
        // nativeMethods, so an injected capability implementation does not reach the provider.
        this.spotterServiceFeature = new SpotterServiceFeature(SpotterServiceProviderNativeMethodsApi$Companion.create());
    }

    @NonNull
    @Override
    public CompletableFuture<Result<Unit, ModuleError$FailedToInit>> init(@NonNull NativeSharedPtr serviceProviderPtr) {
        // Loading comes first so that the native create calls below can bind to their JNI
        // implementations.
        nativeLibrary.load();
        capabilityNativePtr = nativeMethods.nativeCreateSpotterCapability();
        // A failure to create the service provider leaves its pointer unset
        try {
            spotterServiceFeature.pointer = spotterServiceFeature.nativeMethods.nativeCreateSpotterServiceProvider();
        } catch (Exception ignore) {}
        // Only the capability pointer decides the outcome; a null here is reported as
        // FailedToInit, and start later fails with the same message.
        if (capabilityNativePtr != null) {
            Result<Unit, ModuleError$FailedToInit> result = new Result.Success(Unit.INSTANCE);
            return CompletableFuture.completedFuture(result);
        } else {
            Result<Unit, ModuleError$FailedToInit> result = new Result.Failure(new ModuleError$FailedToInit("capabilityNativePtr is null"));
            return CompletableFuture.completedFuture(result);
        }
    }

    @NonNull
    @Override
    public CompletableFuture<Result<Unit, ModuleError$FailedToInit>> prepare(@NonNull QuarkImpl quark) {
        final List<Disposable> disposables = new ArrayList<>();
        final Object disposablesLock = new Object();

        // The registration result does not affect this method's outcome: a Failure from register
        // is ignored and prepare still reports success.
        Result registrationResult = quark.register(spotterServiceFeature);
        if (registrationResult instanceof Result.Success) {
            // A successful registration yields a Disposable handle; a null handle is skipped.
            Disposable disposable = (Disposable) ((Result.Success) registrationResult).obj;
            if (disposable != null) {
                synchronized (disposablesLock) {
                    disposables.add(disposable);
                }
            }
        }

        Result<Unit, ModuleError$FailedToInit> result = new Result.Success(Unit.INSTANCE);
        return CompletableFuture.completedFuture(result);
    }

    @NonNull
    @Override
    public CompletableFuture<Result<Unit, ModuleError$FailedToInit>> start(@NonNull QuarkImpl quark) {
        // Reads the field once into a local so the null check and the wrapper below see the same
        // value.
        NativeSharedPtr capabilityNativePtr = this.capabilityNativePtr;
        Result<SpotterFeature, ModuleError$FailedToInit> spotterFeatureResult;

        if (capabilityNativePtr == null) {
            spotterFeatureResult = new Result.Failure(new ModuleError$FailedToInit("capabilityNativePtr is null"));
        } else {
            spotterFeatureResult = new Result.Success(new JniSpotterFeature(capabilityNativePtr, nativeMethods));
        }

        if (spotterFeatureResult instanceof Result.Success) {
            SpotterFeature spotterFeature = (SpotterFeature) ((Result.Success) spotterFeatureResult).obj;
            // The spotterWord value current at start time is what gets passed; assigning the field
            // after start does not reach this feature.
            this.spotterFeature = new DefaultSpotterFeature(dataDirPath, spotterFeature, spotterWord);
            // The register result is not checked, so start reports success whatever registration
            // returns.
            quark.register(this.spotterFeature);
            Result<Unit, ModuleError$FailedToInit> result = new Result.Success(Unit.INSTANCE);
            return CompletableFuture.completedFuture(result);
        }

        if (spotterFeatureResult instanceof Result.Failure) {
            Result.Failure failure = (Result.Failure) spotterFeatureResult;
            // Re-wraps the message in a new FailedToInit; on this path the message is always
            // "capabilityNativePtr is null".
            Result<Unit, ModuleError$FailedToInit> result = new Result.Failure(new ModuleError$FailedToInit(((ModuleError$FailedToInit) failure.error).message));
            return CompletableFuture.completedFuture(result);
        }
        // Reached only if spotterFeatureResult were neither Success nor Failure, which the
        // branches above never produce.
        throw new IllegalStateException();
    }

    public final SimpleQuarkLogger logger = SimpleQuarkLogger.INSTANCE;
    public final String dataDirPath;
    public final NativeLibrary nativeLibrary;
    public final SpotterCapabilityNativeMethodsApi nativeMethods;
    public final SpotterServiceFeature spotterServiceFeature;

    /**
     * Set by init; it stays null before init or when native creation returned null.
     */
    public NativeSharedPtr capabilityNativePtr;
    /**
     * Passed to DefaultSpotterFeature in start; defaults to RestrictedDependencyKind$Default.
     */
    public RestrictedDependencyKind spotterWord = RestrictedDependencyKind$Default.INSTANCE;
    /**
     * Null until start succeeds.
     */
    public DefaultSpotterFeature spotterFeature;

}
