// Stand-in for the browser engine's DirectoryOption (its native library is not available).
package org.chromium.chrome.browser.download;

public class DirectoryOption {
    public String location;

    public int type;
}
