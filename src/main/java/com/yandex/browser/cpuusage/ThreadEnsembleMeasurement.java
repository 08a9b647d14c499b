/*
 * Sums the CPU ticks of a fixed set of threads, grouped by process id, and drops each thread once
 * it has exited. The constructor copies every thread set, so measure can remove entries without
 * touching the caller's map. Both methods lock the instance, so copying and pruning never overlap.
 */
package com.yandex.browser.cpuusage;


import java.io.File;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

public final class ThreadEnsembleMeasurement implements Measurement {
    public final HashMap mThreadIds;

    public ThreadEnsembleMeasurement(HashMap threadIds) {
        this.mThreadIds = new HashMap();
        synchronized (this) {
            this.mThreadIds.clear();
            for (java.util.Map.Entry entry :
                    (Set<java.util.Map.Entry>) threadIds.entrySet()) {
                Integer processId = (Integer) entry.getKey();
                Set<Integer> processThreadIds = (Set<Integer>) entry.getValue();

                this.mThreadIds.put(processId, new HashSet(processThreadIds));
            }
        }
    }

    @Override
    public synchronized long measure(ProcStat procStat) {
        long threadSum = 0;
        java.util.Map.Entry entry;
        Iterator iterator = mThreadIds.entrySet().iterator();
        while (iterator.hasNext()) {
            entry = (java.util.Map.Entry) iterator.next();

            int processId = (Integer) entry.getKey();
            Set<Integer> threadIds = (Set<Integer>) entry.getValue();

            // Removal goes through the iterator, so the set can shrink during the loop without a
            // ConcurrentModificationException.
            Iterator disconnectListener = threadIds.iterator();
            while (disconnectListener.hasNext()) {
                Integer threadId = ((Integer) disconnectListener.next());
                // Threads whose task directory is gone have exited and are dropped.
                String taskPath = String.format("proc/%d/task/%d", processId, threadId);
                // The task path is resolved under procStat.mRoot, the same root the stat readings
                // use.
                if (!new File(procStat.mRoot, taskPath).isDirectory()) {
                    disconnectListener.remove();
                } else {
                    StatReading readings = procStat.readStat(processId, threadId.intValue());
                    // A live thread whose stat cannot be read adds nothing this time but stays in
                    // the set for the next call.
                    if (readings != null) {
                        threadSum = threadSum + readings.getTotalCpuTicks();
                    }
                }
            }
        }
        return threadSum;
    }
}
