package com.yandex.pulse.processcpu;

/**
 * Records the memory use of the monitored processes.
 */
public final class ProcessMemoryHistogramRecorder {
}
