// Stand-in for the browser engine's TabImportanceManager (its native library is not available).
package org.chromium.chrome.browser.tab;

public class TabImportanceManager {
    public static final java.util.Set<Object> sImportantTabs = new java.util.HashSet<>();
}
