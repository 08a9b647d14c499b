package flex.network.cache.utils;

import com.yandex.android.stats.RequestStatsManager;

import java.util.UUID;

/**
 * The stats of one request whose response a CopyInputStream reads: its id, the manager that gets
 * its events, and whether the end of the response was already reported.
 */
public final class RequestStatsTracking {
    public final UUID requestId;
    public final RequestStatsManager statsManager;
    public boolean finished;

    public RequestStatsTracking(UUID requestId, RequestStatsManager statsManager) {
        this.requestId = requestId;
        this.statsManager = statsManager;
    }
}
