// Stand-in for the browser engine's ApplicationState (its native library is not available).
package org.chromium.base;

public class ApplicationState {
}
