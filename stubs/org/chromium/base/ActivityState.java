// Stand-in for the browser engine's ActivityState (its native library is not available).
package org.chromium.base;

public class ActivityState {
}
