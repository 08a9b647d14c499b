// Stand-in for the browser engine's SafeAlertDialog (its native library is not available).
package org.chromium.base;

public class SafeAlertDialog {
}
