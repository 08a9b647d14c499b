// Stand-in for the browser engine's WebContentsObserverProxy (its native library is not available).
package org.chromium.content.browser.webcontents;

/** The observers of one web contents. */
public class WebContentsObserverProxy {
    public final org.chromium.base.ObserverList<Object> mObservers = new org.chromium.base.ObserverList<>();
}
