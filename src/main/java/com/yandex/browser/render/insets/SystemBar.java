/*
 * Holds one system bar's color, rectangle and edge, and pushes them through a native call whenever
 * setDimens or updateImpl runs.
 */
package com.yandex.browser.render.insets;

import J.N;

import org.chromium.base.Log;

public final class SystemBar {
    /**
     * Zero means no native peer, and updateImpl then skips the push.
     */
    public long mNativeSystemBar;
    public int mColor;
    public int mX;
    public int mY;
    public int mWidth;
    public int mHeight;
    // Screen edge of the bar: 0 left, 1 top, 2 right, 3 bottom.
    public int mType;
    /**
     * While set, pushes are skipped but the fields still change, so the next unfrozen update sends
     * the latest values.
     */
    public boolean mFrozen;

    public SystemBar(int color) {
        this.mColor = color;
    }

    public final long getNativePtr() {
        Log.assertNotEquals(this.mNativeSystemBar, "Native is not initialized");
        return this.mNativeSystemBar;
    }

    public final void setDimens(int x, int y, int width, int height, int type) {
        this.mX = x;
        this.mY = y;
        this.mWidth = width;
        this.mHeight = height;
        this.mType = type;
        this.updateImpl();
    }

    public final void updateImpl() {
        if (this.mNativeSystemBar != 0L && !this.mFrozen) {
            N.MNu8NvpP(this.mNativeSystemBar, this, this.mColor, this.mX, this.mY, this.mWidth, this.mHeight, this.mType);
        }

    }
}
