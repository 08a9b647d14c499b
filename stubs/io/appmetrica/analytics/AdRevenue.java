// Stand-in for the AppMetrica analytics SDK: a AdRevenue event, which the stand-in reporters drop.
package io.appmetrica.analytics;

public final class AdRevenue {
}
