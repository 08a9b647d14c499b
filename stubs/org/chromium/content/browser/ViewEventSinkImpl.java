// Stand-in for the browser engine's ViewEventSinkImpl (its native library is not available).
package org.chromium.content.browser;

public class ViewEventSinkImpl implements org.chromium.base.UserData {
    public ViewEventSinkImpl() {
    }

    public ViewEventSinkImpl(org.chromium.content.browser.webcontents.WebContentsImpl p0) {
    }
}
