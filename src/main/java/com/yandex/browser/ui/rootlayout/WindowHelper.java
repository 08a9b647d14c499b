/*
 * Collects actions that must run after the pre-draw pass of a frame on one activity's decor view.
 * Listeners in mOnPostPreDrawListeners are dispatched by WindowHelper$PostDrawEventWatcher, which
 * is attached to the decor's pre-draw observer only while the list is non-empty. The helper
 * registers itself at activity creation, so mOnFirstPostPreDrawCallbacks run once after the first
 * frame.
 */
package com.yandex.browser.ui.rootlayout;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.yandex.browser.base.lifecycle.ActivityCreate;

import org.chromium.base.ObserverList;

public final class WindowHelper implements ActivityCreate {
    public final Activity mActivity;
    public boolean mIsFirstFramePostPreDrawCalled;
    public final ObserverList mOnPostPreDrawListeners = new ObserverList();
    public final OnDrawListenerHelper mOnDrawListenerHelper;
    public final WindowHelper$PostDrawEventWatcher mPostPreDrawEventWatcher = new WindowHelper$PostDrawEventWatcher(this);
    public final ObserverList mOnFirstPostPreDrawCallbacks = new ObserverList();

    public WindowHelper(Activity activity) {
        this.mActivity = activity;
        final OnDrawListenerHelper onDrawListenerHelper = new OnDrawListenerHelper();
        View decor = getDecor();
        decor.addOnAttachStateChangeListener(onDrawListenerHelper);
        // The attach listener only sees future attachments, so a decor that is already attached is
        // handed over directly.
        if (decor.isAttachedToWindow()) {
            onDrawListenerHelper.onViewAttachedToWindow(decor);
        }
        this.mOnDrawListenerHelper = onDrawListenerHelper;
    }

    public final void addOnPostPreDrawListener(PostPreDrawListener postPreDrawListener) {
        this.mOnPostPreDrawListeners.addObserver(postPreDrawListener);
        WindowHelper$PostDrawEventWatcher eventWatcher = this.mPostPreDrawEventWatcher;
        // Watching starts only with the first listener; later additions just join the list.
        if (eventWatcher.mIsWatching) {
            return;
        }
        eventWatcher.mIsWatching = true;
        eventWatcher.windowHelper.getDecor().getViewTreeObserver().addOnPreDrawListener(eventWatcher);
    }

    public final View getDecor() {
        // getDecorView creates the decor if the window has none yet, so this also works before any
        // content is set.
        return this.mActivity.getWindow().getDecorView();
    }

    @Override
    public final void onActivityCreate(Intent intent, Bundle bundle) {
        addOnPostPreDrawListener(new PostPreDrawListener(this, 0));
    }

    public final void removeOnPostDrawListener(PostPreDrawListener postPreDrawListener) {
        ObserverList observerList = this.mOnPostPreDrawListeners;
        observerList.removeObserver(postPreDrawListener);
        if (observerList.isEmpty()) {
            WindowHelper$PostDrawEventWatcher eventWatcher = this.mPostPreDrawEventWatcher;
            if (eventWatcher.mIsWatching) {
                eventWatcher.mIsWatching = false;
                eventWatcher.windowHelper.getDecor().getViewTreeObserver().removeOnPreDrawListener(eventWatcher);
                // Also drops a run already posted by onPreDraw, so no dispatch happens after the
                // list empties.
                eventWatcher.mHandler.removeCallbacks(eventWatcher);
            }
        }
    }
}
