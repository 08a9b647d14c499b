// Stand-in for the browser engine's TraceEvent (its native library is not available).
package org.chromium.base;

public class TraceEvent {
}
