// Stand-in for the browser engine's RestoredTabInfo (its native library is not available).
package org.chromium.chrome.browser.android.tab_serializer;

public class RestoredTabInfo {
}
