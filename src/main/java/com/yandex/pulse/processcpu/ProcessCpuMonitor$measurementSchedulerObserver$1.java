/*
 * Stores an owner object and an int kind given by its creator, and its single private method has
 * an empty body.
 */
package com.yandex.pulse.processcpu;

public final class ProcessCpuMonitor$measurementSchedulerObserver$1 {
    public final int kind;
    public final Object owner;

    public ProcessCpuMonitor$measurementSchedulerObserver$1(Object owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    private final void onResetTrafficStatsMeasurement() {}
}
