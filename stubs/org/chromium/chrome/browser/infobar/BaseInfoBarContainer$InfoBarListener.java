// Stand-in for the browser engine's BaseInfoBarContainer.InfoBarListener (its native library is not available).
package org.chromium.chrome.browser.infobar;

public interface BaseInfoBarContainer$InfoBarListener {
}
