// Stand-in for the browser engine's Tab (its native library is not available).
package org.chromium.chrome.browser.tab;

public interface Tab {
}
