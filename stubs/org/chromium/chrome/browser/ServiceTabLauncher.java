// Stand-in for the browser engine's ServiceTabLauncher (its native library is not available).
package org.chromium.chrome.browser;

public class ServiceTabLauncher {
}
