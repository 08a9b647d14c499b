/*
 * Caches facts about the activity's default display (size, real size, width, height, rotation,
 * metrics) and reads each one lazily on first request. A listener registered with the activity
 * callback dispatcher resets them all on every configuration change, to null for objects, 0 for
 * sizes and -1 for rotation. It then notifies the observers added through addObserver. After each
 * change, every value costs one Display query on its next read.
 */
package com.yandex.browser.utils;

import android.app.Activity;
import android.graphics.Point;
import android.os.PowerManager;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;

import com.yandex.browser.base.utils.Observable;
import com.yandex.browser.ui.popup.menu.base.AbstractContextMenuObserver;
import com.yandex.ioc.ActivityCallbackDispatcher;

import org.chromium.base.ObserverList;

public final class DisplayInfo implements Observable {
    public final Activity mActivity;
    public Display mDisplay;
    public DisplayMetrics mDisplayMetrics;
    /**
     * Notified by the configuration listener after the cache reset. The casts in addObserver and
     * removeObserver limit it to AbstractContextMenuObserver instances.
     */
    public final ObserverList mDisplayInfoChangeListeners;
    public int mHeight;
    public int mHeightDp;
    public int mMinSide;
    public int mRealHeight;
    public Point mRealSize;
    public int mRealWidth;
    public int mRotation;
    public Point mSize;
    public int mWidth;
    public int mWidthDp;

    public DisplayInfo(Activity activity, ActivityCallbackDispatcher acd) {
        super();
        this.mDisplayInfoChangeListeners = new ObserverList();
        this.mActivity = activity;
        PowerManager powerManager = (PowerManager) activity.getSystemService("power");
        // Class id 0 selects the branch that clears this object's cache and notifies its listeners
        // on each configuration change.
        acd.addListener(new DisplayInfo$$ExternalSyntheticLambda0(this, 0));
    }

    /**
     * Looked up once from the window manager and kept until the next configuration change clears
     * it.
     */
    public final Display getDisplay() {
        if (this.mDisplay == null) {
            this.mDisplay = ((WindowManager) this.mActivity.getSystemService("window")).getDefaultDisplay();
        }
        return this.mDisplay;
    }

    public final DisplayMetrics getDisplayMetrics() {
        if (this.mDisplayMetrics == null) {
            this.mDisplayMetrics = new DisplayMetrics();
            // Fills in the metrics of whatever display getDisplay returns, so it follows that
            // cached display.
            getDisplay().getMetrics(this.mDisplayMetrics);
        }
        return this.mDisplayMetrics;
    }

    public final int getHeight() {
        // A height of zero counts as unset, so a display that reports 0 is queried again on every
        // call.
        if (this.mHeight == 0) {
            this.mHeight = getSize().y;
        }
        return this.mHeight;
    }

    public final int getRealHeight() {
        if (this.mRealHeight == 0) {
            this.mRealHeight = getRealSize().y;
        }
        return this.mRealHeight;
    }

    /**
     * Real size includes system decorations, unlike getSize, which reports the area usable by the
     * app.
     */
    public final Point getRealSize() {
        if (this.mRealSize == null) {
            Point point = new Point();
            getDisplay().getRealSize(point);
            this.mRealSize = point;
        }
        return this.mRealSize;
    }

    public final int getRotation() {
        // -1 marks the rotation as unread, and the configuration listener sets it back to -1.
        if (this.mRotation == -1) {
            this.mRotation = getDisplay().getRotation();
        }
        return this.mRotation;
    }

    public final Point getSize() {
        if (this.mSize == null) {
            Point point = new Point();
            getDisplay().getSize(point);
            this.mSize = point;
        }
        return this.mSize;
    }

    public final int getWidth() {
        if (this.mWidth == 0) {
            this.mWidth = getSize().x;
        }
        return this.mWidth;
    }

    @Override
    public final void addObserver(Object observer) {
        // Observers must be AbstractContextMenuObserver. Any other type throws ClassCastException.
        this.mDisplayInfoChangeListeners.addObserver((AbstractContextMenuObserver) observer);
    }

    @Override
    public final void removeObserver(Object observer) {
        this.mDisplayInfoChangeListeners.removeObserver((AbstractContextMenuObserver) observer);
    }
}
