// Stand-in for the browser engine's CachingUmaRecorder (its native library is not available).
package org.chromium.base.metrics;

public class CachingUmaRecorder {
}
