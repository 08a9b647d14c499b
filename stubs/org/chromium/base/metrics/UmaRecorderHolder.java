// Stand-in for the browser engine's UmaRecorderHolder (its native library is not available).
package org.chromium.base.metrics;

public class UmaRecorderHolder {
    public static CachingUmaRecorder sRecorder = new CachingUmaRecorder();
}
