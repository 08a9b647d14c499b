// Stand-in for the browser engine's TabViewAndroidDelegate (its native library is not available).
package org.chromium.chrome.browser.tab;

public class TabViewAndroidDelegate extends org.chromium.ui.base.ViewAndroidDelegate {
    public TabViewAndroidDelegate() {
    }

    public TabViewAndroidDelegate(org.chromium.components.embedder_support.view.ContentView p0) {
    }

    public Object mTab;
}
