/*
 * Empty final class with no fields or methods, so it records nothing.
 */
package com.yandex.quark.contracts.internal.histograms;

public final class NullHistogramRecorder {
}
