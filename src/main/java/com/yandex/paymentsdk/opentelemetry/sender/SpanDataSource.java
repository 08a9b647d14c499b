package com.yandex.paymentsdk.opentelemetry.sender;

import com.yandex.io.all.AllLauncher$launch$2;
import com.yandex.quark.utils.jni.IoCleaner$$ExternalSyntheticLambda0;

import io.opentelemetry.proto.common.v1.InstrumentationScope;

import jason.statham.JasonCodeRunner;

import java.util.LinkedHashMap;

import kotlin.LazyKt;
import kotlin.Lazy;

import okhttp3.OkHttpClient;

/**
 * Bundles what span export needs: the sender, the instrumentation scope and a resource built from
 * the given map.
 */
public final class SpanDataSource {
    public final InstrumentationScope instrumentationScope;
    public final JasonCodeRunner spanHttpSender;
    public final Lazy resource$delegate;

    public SpanDataSource(LinkedHashMap map, String sdkVersion, AllLauncher$launch$2 debugger) {
        JasonCodeRunner jasonCodeRunner = new JasonCodeRunner();
        jasonCodeRunner.printer = sdkVersion;
        jasonCodeRunner.debugger = debugger;
        // Each SpanDataSource creates its own OkHttpClient rather than sharing one.
        jasonCodeRunner.context = new OkHttpClient();
        this.spanHttpSender = jasonCodeRunner;
        InstrumentationScope.Builder newBuilder = InstrumentationScope.newBuilder();
        // Spans exported through this source carry the scope name "payment-sdk".
        newBuilder.setName("payment-sdk");
        InstrumentationScope build = (InstrumentationScope) newBuilder.build_2();
        this.instrumentationScope = build;
        // The resource is built from map on first access only, once, under the lazy's lock.
        this.resource$delegate = LazyKt.lazy(new IoCleaner$$ExternalSyntheticLambda0(map, 22));
    }
}
