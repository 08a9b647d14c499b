/*
 * Stateless MetricaKind variant; its single shared INSTANCE carries no arguments.
 */
package com.yandex.quark.setup;

public final class MetricaKind$None implements MetricaKind {
    public static final MetricaKind$None INSTANCE = new MetricaKind$None();
}
