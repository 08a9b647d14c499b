// Stand-in for the browser engine's SafeDialog (its native library is not available).
package org.chromium.base;

public class SafeDialog {
}
