/*
 * Declares hooks for a fetch's start and its end with its result details.
 */
package flex.core.velocity;

public interface FetchingVelocityMonitoring {
    void fetchStart(String url, String logId);

    void fetchEnd(String url, FetchDuration duration, String data, String status);
}
