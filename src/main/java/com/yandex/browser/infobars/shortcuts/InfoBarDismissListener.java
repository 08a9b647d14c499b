/*
 * Adapts the info bar's dismiss, cancel-button and accept-button events to one of three target
 * kinds, chosen by type. Each handler switches on type and casts target to match. The list form
 * passes every event to each non-null listener it holds, and those listeners can be lists too.
 * Dismiss and cancel do the same thing for every type. Accept differs only for the mediator, which
 * gets its dismissal posted to a handler.
 */
package com.yandex.browser.infobars.shortcuts;

import java.util.Iterator;

import org.chromium.base.ObserverList;
import org.chromium.components.infobars.InfoBar;
import org.chromium.components.infobars.InfoBarListeners$Dismiss;

/**
 * Forwards info bar events to a shortcut controller (type 0), to a list of listeners (type 1)
 * or to an add-to-homescreen mediator (any other type).
 */
public final class InfoBarDismissListener implements InfoBarListeners$Dismiss {
    /**
     * Fixed at construction. A target of the wrong class for its type throws ClassCastException on
     * the first event.
     */
    public final int type;
    public final Object target;

    public InfoBarDismissListener(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    /**
     * Null entries are skipped. An empty array gives a listener whose events do nothing.
     */
    public InfoBarDismissListener(InfoBarDismissListener[] listeners) {
        this.type = 1;
        this.target = new ObserverList();
        for (InfoBarDismissListener listener : listeners) {
            if (listener != null) {
                ((ObserverList) this.target).addObserver(listener);
            }
        }
    }

    @Override
    public final void onInfoBarDismissed(InfoBar infoBar) {
        switch (this.type) {
            case 0:
                ((BaseShortcutInfoBarController) this.target).onInfoBarCancelled();
                return;
            case 1: {
                Iterator iterator = ((ObserverList) this.target).iterator();
                while (iterator.hasNext()) {
                    ((InfoBarDismissListener) iterator.next()).onInfoBarDismissed(infoBar);
                }
                return;
            }
            default: {
                // A null mediator makes every event a no-op. The type 0 target has no such check.
                AddToHomescreenController.Mediator mediator = (AddToHomescreenController.Mediator) this.target;
                if (mediator != null) {
                    mediator.onViewDismissed();
                }
                return;
            }
        }
    }

    /**
     * The cancel button is handled exactly like a dismiss for each type.
     */
    public final void onCancelInfoBarButtonClicked(ShortcutInfoBar infoBar) {
        switch (this.type) {
            case 0:
                ((BaseShortcutInfoBarController) this.target).onInfoBarCancelled();
                return;
            case 1: {
                Iterator iterator = ((ObserverList) this.target).iterator();
                while (iterator.hasNext()) {
                    ((InfoBarDismissListener) iterator.next()).onCancelInfoBarButtonClicked(infoBar);
                }
                return;
            }
            default: {
                AddToHomescreenController.Mediator mediator = (AddToHomescreenController.Mediator) this.target;
                if (mediator != null) {
                    mediator.onViewDismissed();
                }
                return;
            }
        }
    }

    /**
     * updatedTitle and infoBarId pass through unchanged. The controller maps the id to a shortcut
     * source.
     */
    public final void onAcceptInfoBarButtonClicked(InfoBar infoBar, String updatedTitle, int infoBarId) {
        switch (this.type) {
            case 0:
                ((BaseShortcutInfoBarController) this.target).onInfoBarAccepted(infoBarId, updatedTitle);
                return;
            case 1: {
                Iterator iterator = ((ObserverList) this.target).iterator();
                while (iterator.hasNext()) {
                    ((InfoBarDismissListener) iterator.next()).onAcceptInfoBarButtonClicked(infoBar, updatedTitle, infoBarId);
                }
                return;
            }
            default: {
                AddToHomescreenController.Mediator mediator = (AddToHomescreenController.Mediator) this.target;
                if (mediator != null) {
                    // Dismissal runs later on the handler's thread, not inside this call as for
                    // dismiss and cancel.
                    mediator.mHandler.post(new AddToHomescreenController$DismissRunnable(mediator));
                }
                return;
            }
        }
    }
}
