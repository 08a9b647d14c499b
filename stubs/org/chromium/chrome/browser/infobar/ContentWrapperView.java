// Stand-in for the browser engine's ContentWrapperView (its native library is not available).
package org.chromium.chrome.browser.infobar;

public class ContentWrapperView {
}
