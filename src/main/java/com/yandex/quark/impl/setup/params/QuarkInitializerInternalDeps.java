/*
 * Bundles the seven collaborators that Quark initialization needs into one value object: native
 * initializer, the RecordingRunnable$$ExternalSyntheticLambda0 stored as audioInputFactory,
 * context, Alice readiness checker, logger, native capability mapper and ping network checker. The
 * constructor sets each one once into a final field. equals, hashCode and toString each walk the
 * fields in the same declaration order, so a new field has to be added to all three to keep
 * equality and hashing consistent.
 */
package com.yandex.quark.impl.setup.params;

import com.yandex.quark.alice.impl.AliceReadinessCheckerImpl;
import com.yandex.quark.audio.RecordingRunnable$$ExternalSyntheticLambda0;
import com.yandex.quark.capability.mapper.internal.DefaultNativeCapabilityMapper;
import com.yandex.quark.context.impl.QuarkContextImpl;
import com.yandex.quark.core.common.internal.logger.QuarkProxyLogger;
import com.yandex.quark.jni.QuarkNativeInitializerImpl;
import com.yandex.quark.network.PingNetworkCheckerImpl;

/**
 * Dependencies required to initialize Quark.
 */
public final class QuarkInitializerInternalDeps {

    public final QuarkNativeInitializerImpl nativeInitializer;
    public final RecordingRunnable$$ExternalSyntheticLambda0 audioInputFactory;
    public final QuarkContextImpl quarkContext;
    public final AliceReadinessCheckerImpl readinessChecker;
    public final QuarkProxyLogger logger;
    public final DefaultNativeCapabilityMapper nativeCapabilityMapper;
    public final PingNetworkCheckerImpl pingNetworkChecker;

    /**
     * Create dependencies holder.
     */
    public QuarkInitializerInternalDeps(QuarkNativeInitializerImpl nativeInitializer, RecordingRunnable$$ExternalSyntheticLambda0 audioInputFactory, QuarkContextImpl quarkContext, AliceReadinessCheckerImpl readinessChecker, QuarkProxyLogger logger, DefaultNativeCapabilityMapper nativeCapabilityMapper, PingNetworkCheckerImpl pingNetworkChecker) {
        // References are stored as given. equals and hashCode call methods on every field, so they
        // expect all seven to be non-null.
        this.nativeInitializer = nativeInitializer;
        this.audioInputFactory = audioInputFactory;
        this.quarkContext = quarkContext;
        this.readinessChecker = readinessChecker;
        this.logger = logger;
        this.nativeCapabilityMapper = nativeCapabilityMapper;
        this.pingNetworkChecker = pingNetworkChecker;
    }

    /**
     * Fields are compared one by one in declaration order, and the comparison stops at the first
     * mismatch. Each check uses that field's own equals; for a field class that does not override
     * equals, this falls back to Object identity, so two holders match only when they share that
     * instance.
     */
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) return true;
        else if (!(obj instanceof QuarkInitializerInternalDeps)) return false;
        QuarkInitializerInternalDeps that = ((QuarkInitializerInternalDeps) obj);
        if (!this.nativeInitializer.equals(that.nativeInitializer)) return false;
        else if (!this.audioInputFactory.equals(that.audioInputFactory)) return false;
        else if (!this.quarkContext.equals(that.quarkContext)) return false;
        else if (!this.readinessChecker.equals(that.readinessChecker)) return false;
        else if (!this.logger.equals(that.logger)) return false;
        else if (!this.nativeCapabilityMapper.equals(that.nativeCapabilityMapper)) return false;
        else if (!this.pingNetworkChecker.equals(that.pingNetworkChecker)) return false;
        else return true;
    }

    @Override
    public final int hashCode() {
        // Uses the usual 31-multiplier fold: it starts from nativeInitializer's hash, then for
        // each later field multiplies the running value by 31 and adds that field's hash, with int
        // overflow wrapping silently. Example: hashes 1 and 2 for the first two fields give 31 * 1
        // + 2 = 33 before the third field is folded in.
        int result = nativeInitializer.hashCode();
        result = 31 * result + audioInputFactory.hashCode();
        result = 31 * result + quarkContext.hashCode();
        result = 31 * result + readinessChecker.hashCode();
        result = 31 * result + logger.hashCode();
        result = 31 * result + nativeCapabilityMapper.hashCode();
        result = 31 * result + pingNetworkChecker.hashCode();
        return result;
    }

    @Override
    public final String toString() {
        // Renders QuarkInitializerInternalDeps(name=value, ...) using each field's own toString,
        // in constructor parameter order.
        return "QuarkInitializerInternalDeps("
                + "nativeInitializer=" + this.nativeInitializer + ", "
                + "audioInputFactory=" + this.audioInputFactory + ", "
                + "quarkContext=" + this.quarkContext + ", "
                + "readinessChecker=" + this.readinessChecker + ", "
                + "logger=" + this.logger + ", "
                + "nativeCapabilityMapper=" + this.nativeCapabilityMapper + ", "
                + "pingNetworkChecker=" + this.pingNetworkChecker
                + ")";
    }
}
