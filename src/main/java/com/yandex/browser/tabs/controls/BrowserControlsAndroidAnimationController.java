/*
 * Records active control animations in an enum set and, after each status change, asks every
 * registered observer's controller to recompute control visibility. Only OMNIBOX is toggled here.
 */
package com.yandex.browser.tabs.controls;

import com.yandex.browser.tabs.search2bro.ControlsAnimationObserver;

import java.util.EnumSet;
import java.util.Iterator;

import org.chromium.base.ObserverList;

public final class BrowserControlsAndroidAnimationController {
    public final EnumSet activeAnimations = EnumSet.noneOf(BrowserControlsAndroidAnimation.class);
    public final ObserverList observers = new ObserverList();

    /**
     * EnumSet add and remove are idempotent, so repeating the same status leaves the set
     * unchanged, yet observers are still notified each call.
     */
    public final void updateAnimationStatus(boolean active) {
        BrowserControlsAndroidAnimation browserControlsAndroidAnimation = BrowserControlsAndroidAnimation.OMNIBOX;
        ObserverList observerList = this.observers;
        EnumSet enumSet = this.activeAnimations;
        if (active) {
            enumSet.add(browserControlsAndroidAnimation);
            Iterator it = observerList.iterator();
            while (it.hasNext()) {
                ((ControlsAnimationObserver) it.next()).controller.updateControlsVisibility();
            }
            return;
        }
        // Removing when OMNIBOX is absent is a no-op.
        enumSet.remove(browserControlsAndroidAnimation);
        Iterator it2 = observerList.iterator();
        while (it2.hasNext()) {
            ((ControlsAnimationObserver) it2.next()).controller.updateControlsVisibility();
        }
    }
}
