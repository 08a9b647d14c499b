// Stand-in for the AppMetrica analytics SDK: a Revenue event, which the stand-in reporters drop.
package io.appmetrica.analytics;

public final class Revenue {
}
