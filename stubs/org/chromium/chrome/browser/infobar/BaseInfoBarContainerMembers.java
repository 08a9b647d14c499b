// Stand-in for the browser engine's BaseInfoBarContainer: the member types that callers name BaseInfoBarContainer.X, over the BaseInfoBarContainer$X classes.
package org.chromium.chrome.browser.infobar;

public interface BaseInfoBarContainerMembers {
    interface InfoBarListener extends BaseInfoBarContainer$InfoBarListener {
    }
}
