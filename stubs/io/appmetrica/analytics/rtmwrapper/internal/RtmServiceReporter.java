// Stand-in for the analytics SDK's real-time monitoring client (an analytics service): the host's service reporter handed to the client.
package io.appmetrica.analytics.rtmwrapper.internal;

public interface RtmServiceReporter {
}
