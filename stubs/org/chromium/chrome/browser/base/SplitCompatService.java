// Stand-in for the browser engine's SplitCompatService (its native library is not available).
package org.chromium.chrome.browser.base;

public interface SplitCompatService {
}
