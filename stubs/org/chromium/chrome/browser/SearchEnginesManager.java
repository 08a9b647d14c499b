// Stand-in for the browser engine's SearchEnginesManager (its native library is not available).
package org.chromium.chrome.browser;

public class SearchEnginesManager {
    public static class SearchEngineDescription {
    }
}
