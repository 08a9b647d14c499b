// Stand-in for the browser engine's InfoBarContainer (its native library is not available).
package org.chromium.chrome.browser.infobar;

public class InfoBarContainer {
}
