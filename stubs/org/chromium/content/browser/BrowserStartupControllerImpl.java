// Stand-in for the browser engine's BrowserStartupControllerImpl (its native library is not available).
package org.chromium.content.browser;

public class BrowserStartupControllerImpl {
}
