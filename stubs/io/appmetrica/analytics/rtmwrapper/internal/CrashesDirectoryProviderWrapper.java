// Stand-in for the analytics SDK's real-time monitoring client (an analytics service): holds the host's crash folder provider.
package io.appmetrica.analytics.rtmwrapper.internal;

public final class CrashesDirectoryProviderWrapper {
    public final RtmCrashesDirectoryProvider crashesDirectoryProvider;

    public CrashesDirectoryProviderWrapper(RtmCrashesDirectoryProvider crashesDirectoryProvider) {
        this.crashesDirectoryProvider = crashesDirectoryProvider;
    }
}
