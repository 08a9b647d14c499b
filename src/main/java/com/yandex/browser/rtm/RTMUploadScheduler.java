package com.yandex.browser.rtm;

/**
 * Sends an encoded realtime-monitoring message; each implementer decides on which thread the upload
 * runs.
 */
public interface RTMUploadScheduler {
    void schedule(String data);
}
