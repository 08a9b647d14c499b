/*
 * Ties an active-contents observer to the activity lifetime. The constructor registers the
 * observer with ActiveWebContents and registers itself with the callback dispatcher. Activity
 * destruction unregisters the observer.
 */
package com.yandex.browser.tabs;

import com.yandex.ioc.ActivityCallbackDispatcher;
import com.yandex.ioc.ActivityDestroy;
import com.yandex.quark.oknyx.VoiceCirclesArtist;

public final class ActiveWebContentsScrollTracker implements ActivityDestroy {
    public final ActiveWebContents mActiveWebContents;

    public final VoiceCirclesArtist mDelegate = new VoiceCirclesArtist(2);
    public final ActiveWebContentsScrollTracker$1 mObserver;

    public ActiveWebContentsScrollTracker(ActiveWebContents activeWebContents, ActivityCallbackDispatcher activityCallbackDispatcher) {
        // The observer is created before registration, so addObserver never receives null.
        this.mObserver = new ActiveWebContentsScrollTracker$1(this);
        this.mActiveWebContents = activeWebContents;
        activeWebContents.addObserver(this.mObserver);
        activityCallbackDispatcher.addListener(this);
    }

    @Override // com.yandex.ioc.ActivityDestroy
    public final void onActivityDestroy() {
        this.mActiveWebContents.removeObserver(this.mObserver);
    }
}
