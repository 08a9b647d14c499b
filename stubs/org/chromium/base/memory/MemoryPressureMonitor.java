// Stand-in for the browser engine's MemoryPressureMonitor (its native library is not available).
package org.chromium.base.memory;

public class MemoryPressureMonitor {
}
