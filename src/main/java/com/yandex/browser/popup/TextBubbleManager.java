/*
 * Dismisses every open text bubble whenever the menu is shown or hidden. The menu observer is
 * registered in onActivityCreateWithNative rather than in the constructor, so nothing listens to
 * the menu before that callback runs.
 */
package com.yandex.browser.popup;

import android.os.Bundle;

import com.yandex.browser.base.lifecycle.ActivityCreateWithNative;
import com.yandex.browser.base.menu.MenuControllerEvents;
import com.yandex.browser.base.menu.MenuControllerEvents$Observer;

import java.util.HashSet;
import java.util.Iterator;

import org.chromium.components.browser_ui.widget.textbubble.TextBubble;

public final class TextBubbleManager implements ActivityCreateWithNative {
    public final MenuControllerEvents mMenuControllerEvents;

    public TextBubbleManager(MenuControllerEvents menuControllerEvents) {
        this.mMenuControllerEvents = menuControllerEvents;
    }

    public static void dismissBubbles() {
        HashSet sBubbles = TextBubble.sBubbles;
        // The loop runs over a copy, so it is unaffected if dismissing a bubble changes
        // TextBubble.sBubbles.
        Iterator it = new HashSet(TextBubble.sBubbles).iterator();
        while (it.hasNext()) {
            ((TextBubble) it.next()).dismiss();
        }
    }

    @Override
    public final void onActivityCreateWithNative(Bundle bundle) {
        this.mMenuControllerEvents.addObserver(new MenuControllerEvents$Observer() {
            @Override
            public final void onMenuHide(int i) {
                TextBubbleManager.dismissBubbles();
            }

            @Override
            public final void onMenuShow() {
                TextBubbleManager.dismissBubbles();
            }
        });
    }
}
