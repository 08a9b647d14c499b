// Stand-in for the browser engine's WindowEventObserverManager (its native library is not available).
package org.chromium.content.browser;

public class WindowEventObserverManager {
}
