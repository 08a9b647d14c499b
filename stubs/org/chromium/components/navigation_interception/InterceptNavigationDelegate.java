// Stand-in for the browser engine's InterceptNavigationDelegate (its native library is not available).
package org.chromium.components.navigation_interception;

public class InterceptNavigationDelegate {
}
