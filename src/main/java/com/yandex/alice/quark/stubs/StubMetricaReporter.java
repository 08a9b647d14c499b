/*
 * An empty final class with no fields or methods.
 */
package com.yandex.alice.quark.stubs;

public final class StubMetricaReporter {
}
