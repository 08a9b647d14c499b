// Stand-in for the browser engine's DevToolsServer (its native library is not available).
package org.chromium.chrome.browser;

public class DevToolsServer {
    public long mNativeDevToolsServer;
}
