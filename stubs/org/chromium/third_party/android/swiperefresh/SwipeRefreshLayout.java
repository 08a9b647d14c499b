// Stand-in for the browser engine's SwipeRefreshLayout (its native library is not available).
package org.chromium.third_party.android.swiperefresh;

public class SwipeRefreshLayout {
}
