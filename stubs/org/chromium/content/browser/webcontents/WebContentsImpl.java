// Stand-in for the browser engine's WebContentsImpl (its native library is not available).
package org.chromium.content.browser.webcontents;

public class WebContentsImpl {
}
