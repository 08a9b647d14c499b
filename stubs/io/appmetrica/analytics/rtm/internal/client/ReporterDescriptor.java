// Stand-in for the analytics SDK's real-time monitoring client (an analytics service): which package reports, and whether sends wait.
package io.appmetrica.analytics.rtm.internal.client;

public final class ReporterDescriptor {
    public final String packageName;
    public final boolean synchronous;

    public ReporterDescriptor(String packageName, boolean synchronous) {
        this.packageName = packageName;
        this.synchronous = synchronous;
    }
}
