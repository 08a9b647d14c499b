// Stand-in for the browser engine's SwipeRefreshHandler..ExternalSyntheticLambda2 (its native library is not available).
package org.chromium.chrome.browser;

public class SwipeRefreshHandler$$ExternalSyntheticLambda2 {
}
