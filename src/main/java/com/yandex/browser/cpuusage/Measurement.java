/*
 * Source of one cumulative CPU tick total, read through a given ProcStat.
 */
package com.yandex.browser.cpuusage;


public interface Measurement {
    long measure(ProcStat procStat);
}
