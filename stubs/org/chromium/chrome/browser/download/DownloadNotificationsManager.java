// Stand-in for the browser engine's DownloadNotificationsManager (its native library is not available).
package org.chromium.chrome.browser.download;

public class DownloadNotificationsManager {
    public void pauseDownload(String p0) {
    }

    public void resumeDownload(String p0) {
    }

    public void validateDangerousDownload(String p0) {
    }
}
