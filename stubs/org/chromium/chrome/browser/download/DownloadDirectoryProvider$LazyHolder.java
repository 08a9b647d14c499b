// Stand-in for the browser engine's DownloadDirectoryProvider.LazyHolder (its native library is not available).
package org.chromium.chrome.browser.download;

public class DownloadDirectoryProvider$LazyHolder {
    public static Object sInstance;
}
