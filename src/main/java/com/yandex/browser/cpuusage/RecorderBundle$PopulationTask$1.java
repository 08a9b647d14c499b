package com.yandex.browser.cpuusage;

/**
 * Waits in the shared list until the thread ids arrive. outer holds the
 * monitor.
 */
public final class RecorderBundle$PopulationTask$1 {

    public final ThreadRecordersPopulationTask outer;

    public RecorderBundle$PopulationTask$1(ThreadRecordersPopulationTask outer) {
        super();
        this.outer = outer;
    }
}
