// Stand-in for the browser engine's DownloadModel (its native library is not available).
package org.chromium.chrome.browser.download;

public class DownloadModel {
}
