// Stand-in for the browser engine's InfoBarContainerViewImpl (its native library is not available).
package org.chromium.chrome.browser.infobar;

public class InfoBarContainerViewImpl {
}
