/*
 * Wraps one concurrent map; LogUtilsKt creates one instance as shared static pending-log storage.
 */
package flex.logger.internal;

import java.util.concurrent.ConcurrentHashMap;

public final class PendingLogsStorage {
    public final ConcurrentHashMap pendingLogs;

    public PendingLogsStorage(int i) {
        // Both branches build an empty map, so the argument does not change the result.
        switch (i) {
            case 1:
                this.pendingLogs = new ConcurrentHashMap();
                return;
            default:
                this.pendingLogs = new ConcurrentHashMap();
                return;
        }
    }
}
