// Stand-in for the AppMetrica analytics SDK: one tracker's attribution data.
package io.appmetrica.analytics;

public final class ExternalAttribution {
}
