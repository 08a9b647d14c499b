/*
 * Relays readability initialisation results to listeners, but only when they come from the
 * controller stored in mActiveReadabilityController. The constructor registers a
 * UniRenderView.TabManagerListener, tagged 1, with the TabManager. No method of this class assigns
 * mActiveReadabilityController.
 */
package com.yandex.browser.tabs.readability;

import com.yandex.browser.render.UniRenderView;
import com.yandex.browser.tabs.TabManager;
import com.yandex.browser.tabs.navigation.activetab.impl.ActiveTabHolder;

import java.util.Iterator;

import org.chromium.base.ObserverList;
import org.chromium.base.ObserverList$ObserverListIterator;

public final class ReadabilityStateDispatcher {
    public final ActiveTabHolder mActiveTab;
    public ReadabilityController mActiveReadabilityController;
    public final ObserverList mListeners = new ObserverList();

    public ReadabilityStateDispatcher(TabManager tabManager, ActiveTabHolder activeTab) {
        this.mActiveTab = activeTab;
        tabManager.addTabManagerListener(new UniRenderView.TabManagerListener(this, 1));
    }

    public final void onReadabilityModeInited(ReadabilityController controller, boolean isReadabilityDetected, boolean isReadabilityModeOn) {
        // This is a reference comparison, so events from the controller of any other tab are
        // dropped. While the field is null, every call with a non-null controller returns here.
        if (controller != this.mActiveReadabilityController) {
            return;
        }
        Iterator it = this.mListeners.iterator();
        while (true) {
            ObserverList$ObserverListIterator observerListIterator = (ObserverList$ObserverListIterator) it;
            if (!observerListIterator.hasNext()) {
                return;
            }
            ReadabilityStateListener readabilityStateListener = (ReadabilityStateListener) observerListIterator.next(); // Cast to ReadabilityStateListener
            readabilityStateListener.onReadabilityInit(isReadabilityDetected, isReadabilityModeOn);
        }
    }
}
