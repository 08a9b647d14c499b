// Stand-in for the browser engine's RectProvider (its native library is not available).
package org.chromium.ui.widget;

public class RectProvider {
}
