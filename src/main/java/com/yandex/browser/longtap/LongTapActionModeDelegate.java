/*
 * Tracks the current action mode and tells observers when it ends. It also keeps the position
 * handlers that LongTapActionModeCallback.onGetContentRect walks to adjust the menu's content
 * rect.
 */
package com.yandex.browser.longtap;

import android.view.ActionMode;

import com.yandex.browser.contextsearch.LongTapMenuOverlapController$ActionModeObserver;
import com.yandex.browser.contextsearch.LongTapMenuOverlapController$PositionHandler;

import java.util.ArrayList;

import org.chromium.base.ObserverList;

public final class LongTapActionModeDelegate {

    public ActionMode actionMode;
    public final ObserverList actionModeObservers = new ObserverList();
    /**
     * Read in order by onGetContentRect, where the first handler that consumes the rect stops the
     * walk.
     */
    public final ArrayList handlers = new ArrayList<>();


    public final void setActionMode(final ActionMode mode) {
        this.actionMode = mode;
        for (LongTapMenuOverlapController$ActionModeObserver observer :
                (Iterable<LongTapMenuOverlapController$ActionModeObserver>) actionModeObservers) {
            // When the mode ends, each observer's position handler forgets its last rect and view,
            // so a later mode does not compare against a stale position.
            if (mode == null) {
                LongTapMenuOverlapController$PositionHandler positionHandler =
                    observer.owner.positionHandler;
                positionHandler.lastRect = null;
                positionHandler.lastView = null;
            } else {
                observer.getClass();
            }
        }
    }
}
