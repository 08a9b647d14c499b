// Stand-in for the browser engine's NavigationController (its native library is not available).
package org.chromium.content_public.browser;

public class NavigationController {
}
