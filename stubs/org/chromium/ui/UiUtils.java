// Stand-in for the browser engine's UiUtils (its native library is not available).
package org.chromium.ui;

public class UiUtils {
}
