/*
 * Holds the last values meant for native, so a frozen control can replay them when it unfreezes.
 */
package com.yandex.browser.tabs.controls;

public final class BrowserControl$NativeState {
    public boolean mCollapsedEnabled;
    public boolean mCollapsedExtraEnabled;
    public int mCollapsedSize;
    public int mColor;
    public boolean mExpandedExtraEnabled;
    public int mExtraHeight;
    public int mFullSize;
    public boolean mVisible;
}
