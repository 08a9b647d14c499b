/*
 * Carries one POST request together with its fetch monitor and its own log id; the response timing
 * fields start null and isFirstPage starts false, and none of them is set in this class.
 */
package flex.core.loader.network.listener;

import core.network.mapi.model.MapiPostRequest;

import flex.core.velocity.FetchingVelocityMonitoring;

import java.util.UUID;

public final class DocumentMapiClientListener {
    public final MapiPostRequest request;
    public final FetchingVelocityMonitoring fetchingVelocityMonitoring;
    public final String logId;
    public Long responseEnd;
    public Long responseStart;
    public boolean isFirstPage;

    public DocumentMapiClientListener(MapiPostRequest _request, FetchingVelocityMonitoring _fetchingVelocityMonitoring) {
        this.request = _request;
        this.fetchingVelocityMonitoring = _fetchingVelocityMonitoring;
        this.logId = UUID.randomUUID().toString();
        // Fetch start is reported inside the constructor, so every instance reports a start under
        // its own random id.
        this.fetchingVelocityMonitoring.fetchStart(_request.urlPath, this.logId);
    }
}
