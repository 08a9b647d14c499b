/*
 * Static helpers over the view tree: a depth-first search for the first attached DivPlayer, and a
 * check that a view is shown and not clipped anywhere on screen.
 */
package com.yandex.divpro.utils;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

import com.yandex.div.core.player.DivPlayer;
import com.yandex.div.core.player.DivPlayerView;

public abstract class ViewUtilsKt {
    /**
     * Scratch rectangle that every isFullyVisible call overwrites.
     */
    public static final Rect visibleRect = new Rect();

    public static final DivPlayer findDivPlayer(View view) {
        if (view instanceof DivPlayerView) {
            // Returns here even when no player is attached, so a DivPlayerView's children are
            // never searched.
            return ((DivPlayerView) view).getAttachedPlayer();
        }
        if (!(view instanceof ViewGroup)) {
            return null;
        }
        ViewGroup viewGroup = (ViewGroup) view;
        int childCount = viewGroup.getChildCount();
        for (int i = 0; i < childCount; i++) {
            DivPlayer findDivPlayer = findDivPlayer(viewGroup.getChildAt(i));
            if (findDivPlayer != null) {
                return findDivPlayer;
            }
        }
        return null;
    }

    public static final boolean isFullyVisible(View view) {
        if (!view.isShown()) {
            return false;
        }
        Rect rect = visibleRect;
        // The global visible rect matches the view's size only when nothing is clipped; a 100x200
        // view with 50 px scrolled off gives 100x150, so the result is false.
        return view.getGlobalVisibleRect(rect) && view.getWidth() == rect.width() && view.getHeight() == rect.height();
    }
}
