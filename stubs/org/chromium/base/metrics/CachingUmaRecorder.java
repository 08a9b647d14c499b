// Stand-in for the browser engine's CachingUmaRecorder: histogram samples and user actions kept in memory (its native library is not available).
package org.chromium.base.metrics;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.locks.ReentrantReadWriteLock;

public class CachingUmaRecorder {
    /** A user action buffered until an evaluator takes it. */
    public static class UserAction {
        public final String name;
        public final long elapsedRealtimeMillis;

        public UserAction(String name, long elapsedRealtimeMillis) {
            this.name = name;
            this.elapsedRealtimeMillis = elapsedRealtimeMillis;
        }
    }

    public final ReentrantReadWriteLock lock = new ReentrantReadWriteLock();
    public Object evaluator;
    public final ArrayList<Object> pendingActions = new ArrayList<>();
    public int droppedCount;
    /** Samples by histogram name, in the order they came. */
    public final Map<String, List<Integer>> samples = new LinkedHashMap<>();

    /** Keeps a sample of histogram {@code name}; type, bounds and bucket count only describe it. */
    public void cacheOrRecordHistogramSample(int type, int sample, int min, int max, int numBuckets, String name) {
        lock.writeLock().lock();
        try {
            List<Integer> list = samples.get(name);
            if (list == null) {
                list = new ArrayList<>();
                samples.put(name, list);
            }
            list.add(sample);
        } finally {
            lock.writeLock().unlock();
        }
    }
}
