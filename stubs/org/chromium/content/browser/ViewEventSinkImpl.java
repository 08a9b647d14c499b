// Stand-in for the browser engine's ViewEventSinkImpl (its native library is not available).
package org.chromium.content.browser;

public class ViewEventSinkImpl {
    public ViewEventSinkImpl() {
    }

    public ViewEventSinkImpl(org.chromium.content.browser.webcontents.WebContentsImpl p0) {
    }
}
