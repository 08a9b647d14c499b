/*
 * Reacts to a change of the active web contents for one of three owners. classId picks the owner
 * at construction and mOwner is cast to match it. For FullscreenTransitions, the branch drops any
 * running transition and moves the page observer onto the new contents. For the popup controller,
 * it closes a promo popup that is showing or pending. For the critical section, it attaches a load
 * observer to the first non-null contents and then unsubscribes itself.
 */
package com.yandex.browser.render.fullscreen;

import com.yandex.browser.autofill.service.promotion.ServicePromoPopupController;
import com.yandex.browser.popup.BasePopup;
import com.yandex.browser.popup.PopupViewController;
import com.yandex.browser.root.ActivitiesInit;
import com.yandex.browser.tabs.ActiveWebContents$Observer;
import com.yandex.browser.utils.criticalsections.CustomTabCriticalSection;
import com.yandex.browser.utils.criticalsections.CustomTabCriticalSection$WebContentsLoadObserver;

import org.chromium.content_public.browser.WebContents;
import org.chromium.content_public.browser.WebContentsObserver;

/**
 * Shared active web contents observer: 0 for {@link FullscreenTransitions}, 1 for
 * {@link ServicePromoPopupController}, anything else for {@link CustomTabCriticalSection}.
 */
public final class FullscreenTransitions$3 implements ActiveWebContents$Observer {
    /**
     * Selects the branch in onBeforeActiveWebContentsChanged; it must agree with the runtime type
     * of mOwner, otherwise the cast there throws ClassCastException.
     */
    public final int classId;
    public final Object mOwner;

    public FullscreenTransitions$3(Object owner, int classId) {
        this.classId = classId;
        mOwner = owner;
    }

    @Override
    public final void onBeforeActiveWebContentsChanged(WebContents contents) {
        switch (classId) {
            case 0:
                {
                    FullscreenTransitions transitions = (FullscreenTransitions) mOwner;
                    // Passing true makes setState interrupt the current state before replacing it,
                    // so a transition begun on the old page is cut off; if the current state is
                    // already an ActivitiesInit, setState does nothing.
                    transitions.setState(new ActivitiesInit(transitions), true);
                    WebContentsObserver webObserver = transitions.mWebObserver;
                    if (webObserver != null) {
                        // The old observer is detached before the field is cleared, so it stops
                        // receiving events from the page being replaced; with null contents the
                        // field stays null.
                        webObserver.observe(null);
                        transitions.mWebObserver = null;
                    }
                    if (contents != null) {
                        transitions.mWebObserver = new FullscreenTransitions$WebObserver(transitions,
                                contents);
                    }
                    return;
                }
            case 1:
                {
                    BasePopup shownPopup = ((ServicePromoPopupController) mOwner).mShownPopup;
                    if (shownPopup != null) {
                        PopupViewController viewController = shownPopup.getViewControllerLazy();
                        // Only a popup that is showing or pending is dismissed, and 4 is passed
                        // through unchanged; a hidden popup is left alone.
                        if (viewController.isShowingOrPending()) {
                            viewController.dismissAndNotify(4);
                        }
                    }
                    return;
                }
            default:
                {
                    CustomTabCriticalSection section = (CustomTabCriticalSection) mOwner;
                    // Null contents are ignored, so this observer stays registered until a
                    // non-null contents arrives.
                    if (contents != null) {
                        WebContentsObserver loadObserver = section.mWebContentsLoadObserver;
                        if (loadObserver != null) {
                            loadObserver.observe(null);
                            section.mWebContentsLoadObserver = null;
                        }
                        section.mWebContentsLoadObserver = new CustomTabCriticalSection$WebContentsLoadObserver(section,
                                contents);
                        // Removing itself makes the hookup one-shot: later changes of the active
                        // contents no longer replace the load observer.
                        section.mActiveWebContents.removeObserver(this);
                    }
                    return;
                }
        }
    }
}
