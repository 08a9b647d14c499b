// Stand-in for the browser engine's BrowserStartupController (its native library is not available).
package org.chromium.content_public.browser;

public class BrowserStartupController {
}
