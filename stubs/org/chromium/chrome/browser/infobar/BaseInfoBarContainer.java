// Stand-in for the browser engine's BaseInfoBarContainer (its native library is not available).
package org.chromium.chrome.browser.infobar;

public class BaseInfoBarContainer {
}
