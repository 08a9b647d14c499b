/*
 * Base for tray icons that track whether they are shown and pass show, hide and invalidate
 * requests to one status listener. The listener may be null, and the shown flag is updated either
 * way, so a listener attached later can read mIsShown to catch up. When a tab swipe gesture
 * observable is present, the icon hides itself on a swipe deactivation that asks for hiding.
 * upPriority records a timestamp in the optional state holder, then shows or refreshes the icon.
 */
package com.yandex.browser.omnibar.bars.address.tray.icons;

import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.view.View;

import com.yandex.browser.lib.tab.TabController;
import com.yandex.browser.lib.tab.helpers.TabHorizontalSwipeGestureObserver;
import com.yandex.browser.lib.tab.helpers.TabSwipeGestureObservable;
import com.yandex.browser.tabs.ChromiumTab;
import com.yandex.yatagan.Optional;

public abstract class SimpleTrayIcon implements TrayIcon, TabHorizontalSwipeGestureObserver {
    /**
     * Null until assigned from outside; every request method checks it before calling.
     */
    public TrayIcon.IconStatusListener mListener;
    public boolean mIsShown;
    public final Optional mMenuAwareIconStateHolder;

    public SimpleTrayIcon(Optional menuAwareIconStateHolder,
                          Optional tabSwipeGestureObservable) {
        mMenuAwareIconStateHolder = menuAwareIconStateHolder;
        if (tabSwipeGestureObservable.value != null) {
            ((TabSwipeGestureObservable) tabSwipeGestureObservable.value).addObserver(this);
        }
    }

    @Override
    public Drawable getDrawable() {
        // Icons that are drawn must override this, because the base always throws.
        throw new UnsupportedOperationException();
    }

    @Override
    public void onLayoutChanged(View view) {
    }

    @Override
    public void onClick(int clickSource, View anchorView) {
    }

    @Override
    public TrayIcon.IconNotificationSpec getIconNotificationSpec() {
        return null;
    }

    @Override
    public boolean getHasDarkForeground() {
        return false;
    }

    // State 0, the gray background.
    @Override
    public int getBackgroundState() {
        return 0;
    }

    public void onShown() {
    }

    public final void invalidateIfShown() {
        // Hidden icons skip invalidation entirely.
        if (mIsShown && mListener != null) {
            mListener.onInvalidateRequest(this);
        }
    }

    public final void requestHide() {
        if (mListener != null) {
            mListener.onHideRequest(this);
        }
        mIsShown = false;
    }

    public final void requestShow() {
        if (mListener != null) {
            mListener.onShowRequest(this);
        }
        // The flag is set after the listener call, so during onShowRequest the icon still reports
        // that it is not shown.
        mIsShown = true;
        // Subclass hook, run after the state has changed.
        onShown();
    }

    public final void requestShowOrInvalidate() {
        // A hidden icon gets a full show request; an icon that is already shown only gets an
        // invalidate.
        if (!mIsShown) {
            requestShow();
            return;
        }
        if (mListener != null) {
            mListener.onInvalidateRequest(this);
        }
    }

    @Override
    public final void onBeforeSwipeDeactivated(int direction, boolean shouldHide, TabController tabController) {
        if (shouldHide) {
            requestHide();
        }
    }

    public final void upPriority(ChromiumTab tab) {
        if (tab == null) {
            return;
        }
        // Without a state holder nothing is recorded, and the icon is neither shown nor refreshed.
        if (mMenuAwareIconStateHolder.value != null) {
            ((MenuAwareIconStateHolder) mMenuAwareIconStateHolder.value).put(tab, getIdentifier(),
                    SystemClock.uptimeMillis());
            requestShowOrInvalidate();
        }
    }
}
