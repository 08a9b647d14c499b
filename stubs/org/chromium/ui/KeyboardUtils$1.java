// Stand-in for the browser engine's KeyboardUtils.1 (its native library is not available).
package org.chromium.ui;

public class KeyboardUtils$1 {
}
