// Stand-in for the browser engine's ViewRectProvider (its native library is not available).
package org.chromium.ui.widget;

public class ViewRectProvider {
    public Object mUpdateStrategy;
}
