// Stand-in for the payment kit's telemetry reporter (an analytics service): it reports nothing.
package com.yandex.payment.sdk.analytics;

/**
 * Plain stand-in for the payment kit's telemetry reporter (an analytics service): the kit's
 * components hand it on, and nothing of the tree calls it, so it reports nothing.
 */
public class OpenTelemetryReporter {
}
