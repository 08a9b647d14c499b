/*
 * Holds what is needed to export OpenTelemetry spans for the payment SDK. It keeps an HTTP sender
 * set up with the SDK version, a debugger and an OkHttpClient, plus an instrumentation scope named
 * "payment-sdk". The Resource is built from the constructor's map on the first getResource call,
 * and that same instance is returned on later calls.
 */
package com.yandex.paymentsdk.opentelemetry.sender;

import com.yandex.io.all.AllLauncherLaunch2;

import io.opentelemetry.proto.common.v1.AnyValue;
import io.opentelemetry.proto.common.v1.InstrumentationScope;
import io.opentelemetry.proto.common.v1.KeyValue;
import io.opentelemetry.proto.resource.v1.Resource;

import jason.statham.JasonCodeRunner;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.LazyKt;
import kotlin.Lazy;

import okhttp3.OkHttpClient;

public final class SpanDataSource {
    public final InstrumentationScope instrumentationScope;
    public final JasonCodeRunner spanHttpSender;
    public final Lazy resource$delegate;

    public SpanDataSource(LinkedHashMap map, String sdkVersion, AllLauncherLaunch2 debugger) {
        JasonCodeRunner jasonCodeRunner = new JasonCodeRunner();
        jasonCodeRunner.printer = sdkVersion;
        jasonCodeRunner.debugger = debugger;
        // Each SpanDataSource creates its own OkHttpClient for its sender.
        jasonCodeRunner.context = new OkHttpClient();
        this.spanHttpSender = jasonCodeRunner;
        InstrumentationScope.Builder newBuilder = InstrumentationScope.newBuilder();
        newBuilder.setName("payment-sdk");
        InstrumentationScope build = (InstrumentationScope) newBuilder.build();
        this.instrumentationScope = build;
        this.resource$delegate = LazyKt.lazy(() -> {
            // Each entry becomes a string attribute of the resource, in the map's order.
            Resource.Builder resource = Resource.newBuilder();
            // Keys and values are cast to String, so a non-String entry throws a
            // ClassCastException on the first getResource call, not in the constructor.
            for (Object entry : map.entrySet()) {
                Map.Entry<?, ?> attribute = (Map.Entry<?, ?>) entry;
                resource.addAttributes(KeyValue.newBuilder().setKey((String) attribute.getKey())
                        .setValue(AnyValue.newBuilder().setStringValue((String) attribute.getValue()).build()).build());
            }
            return resource.build();
        });
    }

    public Resource getResource() {
        // Triggers the lazy build on first use; later map changes after that call are not
        // reflected.
        return (Resource) resource$delegate.getValue();
    }
}
