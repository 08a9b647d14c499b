// Stand-in for the browser engine's Clipboard (its native library is not available).
package org.chromium.ui.base;

public class Clipboard {
}
