/*
 * Follows changes of the active web contents. On each change, the observer bound to the old
 * contents is detached and dropped. A new one is then built for the new contents with a callback
 * tied to this object and addDialogIdToFeedbackPayload. currentObserver holds at most one observer
 * at a time.
 */
package ru.yandex.searchplugin.feedback;

import com.yandex.browser.tabs.ActiveWebContents$Observer;
import com.yandex.browser.tabs.TabManager;
import com.yandex.yatagan.Optional;

import org.chromium.components.browser_ui.media.MediaSessionHelper$4;
import org.chromium.content_public.browser.WebContents;
import org.chromium.content_public.browser.WebContentsObserver;

import yads.fm2;

public final class ActiveWebContentsFeedbackObserver implements ActiveWebContents$Observer {
    public final Optional payloadUseCase;
    public final TabManager tabManager;
    public MediaSessionHelper$4 currentObserver;

    public ActiveWebContentsFeedbackObserver(TabManager tabManager, Optional payloadUseCase) {
        this.tabManager = tabManager;
        this.payloadUseCase = payloadUseCase;
    }

    @Override
    public final void onAfterActiveWebContentsChanged(WebContents webContents) {
        WebContentsObserver currentObserver = this.currentObserver;
        if (currentObserver != null) {
            // observe(null) detaches the old observer from its contents before the reference is
            // cleared.
            currentObserver.observe(null);
            this.currentObserver = null;
        }
        // A null argument means no contents is active, and currentObserver then stays null.
        if (webContents != null) {
            // The callback is built from this object and the method name
            // addDialogIdToFeedbackPayload, which takes a String.
            fm2 resultCallback = new fm2(1, this, ActiveWebContentsFeedbackObserver.class, "addDialogIdToFeedbackPayload", "addDialogIdToFeedbackPayload(Ljava/lang/String;)V", 0, 3);
            TabManager tabManager = this.tabManager;
            // The new observer gets the tab manager, the new contents and the callback. It is
            // stored so the next change can detach it.
            this.currentObserver = new MediaSessionHelper$4(tabManager, webContents, resultCallback);
        }
    }
}
