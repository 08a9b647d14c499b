package flex.core.velocity;

import okio.internal.EocdRecord;

public interface FetchingVelocityMonitoring {
    /**
     * logId is the per-request id that DocumentMapiClientListener generates for each fetch.
     */
    void fetchStart(String url, String logId);

    void fetchEnd(String url, EocdRecord record, String data, String status);
}
