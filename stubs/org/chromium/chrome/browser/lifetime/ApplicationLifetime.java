// Stand-in for the browser engine's ApplicationLifetime (its native library is not available).
package org.chromium.chrome.browser.lifetime;

public class ApplicationLifetime {
    public static Object sObservers;

    public static void terminate(boolean p0) {
    }

    public static class Observer {
    }
}
