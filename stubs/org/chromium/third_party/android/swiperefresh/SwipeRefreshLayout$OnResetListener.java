// Stand-in for the browser engine's SwipeRefreshLayout.OnResetListener (its native library is not available).
package org.chromium.third_party.android.swiperefresh;

public interface SwipeRefreshLayout$OnResetListener {
}
