// Stand-in for the browser engine's Toast (its native library is not available).
package org.chromium.ui.widget;

public class Toast {
}
