// Stand-in for the browser engine's WebContentsFactory (its native library is not available).
package org.chromium.chrome.browser.content;

public class WebContentsFactory {
}
