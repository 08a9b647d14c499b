// Stand-in for the browser engine's DownloadModel (its native library is not available).
package org.chromium.chrome.browser.download;

public class DownloadModel {
    public long mBytesReceived;

    public long mBytesTotal;

    public String mDownloadGuid;

    public String mFileName;

    public String mFilePath;

    public boolean mIsOffTheRecord;

    public String mMimeType;

    public String mTabUrl;

    public String mUrl;
}
