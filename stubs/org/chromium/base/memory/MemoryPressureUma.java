// Stand-in for the browser engine's MemoryPressureUma (its native library is not available).
package org.chromium.base.memory;

public class MemoryPressureUma {
}
