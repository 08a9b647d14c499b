// Stand-in for the browser engine's LauncherThread (its native library is not available).
package org.chromium.content.browser;

public class LauncherThread {
}
