// Stand-in for the analytics SDK's real-time monitoring client (an analytics service): the host's folder for crash files.
package io.appmetrica.analytics.rtmwrapper.internal;

public interface RtmCrashesDirectoryProvider {
}
