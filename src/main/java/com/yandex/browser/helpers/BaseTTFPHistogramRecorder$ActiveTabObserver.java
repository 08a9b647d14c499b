/*
 * An ActiveWebContents observer whose three fields are reused differently by each mode chosen
 * through classId. Mode 0 serves BaseTTFPHistogramRecorder: the first non-null active contents get
 * a NavigationWaiter, and the next change detaches that waiter and unregisters this observer. Mode
 * 1 acts once on the first non-null contents, passing the action's URL and the message to
 * N.MuA5fgw0, then unregisters from the handler's ActiveWebContents. Mode 2 and every other
 * classId follow the same two-step pattern as mode 0, but with a
 * VerticalsUrlNtpActionHandlerImpl$ContentObserver of variant 1 or 0.
 */
package com.yandex.browser.helpers;

import J.N;

import com.yandex.browser.lib.slidepanel.div.actions.OpenUrlWithMessageAction;
import com.yandex.browser.lib.slidepanel.intent.IntentHandler;
import com.yandex.browser.morda.VerticalsNtpDeactivationAnimationController;
import com.yandex.browser.newfavorites.NavigationWaiter;
import com.yandex.browser.tabs.ActiveWebContents;
import com.yandex.browser.tabs.ActiveWebContents$Observer;
import com.yandex.searchplugin.morda.div.VerticalsUrlNtpActionHandlerImpl$ContentObserver;

import org.chromium.content_public.browser.WebContents;
import org.chromium.content_public.browser.WebContentsObserver;

public final class BaseTTFPHistogramRecorder$ActiveTabObserver implements ActiveWebContents$Observer {
    public final int $r8$classId;
    /**
     * Holds the recorder (mode 0), the IntentHandler (mode 1), or the current content observer
     * (other modes).
     */
    public Object this$0;
    /**
     * Holds an ActiveWebContents, except in mode 1, where it holds the OpenUrlWithMessageAction.
     */
    public final Object mActiveWebContents;
    /**
     * Holds the NavigationWaiter (mode 0), the message String (mode 1), or the animation
     * controller (other modes).
     */
    public Object mFirstPaintObserver;

    public BaseTTFPHistogramRecorder$ActiveTabObserver(BaseTTFPHistogramRecorder recorder,
            ActiveWebContents activeWebContents) {
        $r8$classId = 0;
        this$0 = recorder;
        this.mActiveWebContents = activeWebContents;
    }

    public BaseTTFPHistogramRecorder$ActiveTabObserver(ActiveWebContents activeWebContents,
            VerticalsNtpDeactivationAnimationController controller, int classId) {
        // Pass 2, or any value other than 0 and 1, here to select a content-observer mode; the
        // controller is kept for building that observer later.
        $r8$classId = classId;
        mActiveWebContents = activeWebContents;
        mFirstPaintObserver = controller;
    }

    public BaseTTFPHistogramRecorder$ActiveTabObserver(OpenUrlWithMessageAction action,
            String message, IntentHandler handler) {
        $r8$classId = 1;
        this.mActiveWebContents = action;
        this.mFirstPaintObserver = message;
        this$0 = handler;
    }

    @Override
    public void onAfterActiveWebContentsChanged(WebContents webContents) {
        switch ($r8$classId) {
            case 0:
                {
                    // A waiter already exists, so this is the second change: stop observing via
                    // observe(null), drop it, and unregister. A null webContents with no waiter
                    // leaves the observer waiting.
                    WebContentsObserver firstPaintObserver = (NavigationWaiter) this.mFirstPaintObserver;
                    if (firstPaintObserver != null) {
                        firstPaintObserver.observe(null);
                        this.mFirstPaintObserver = null;
                        ((ActiveWebContents) this.mActiveWebContents).removeObserver(this);
                    } else if (webContents != null) {
                        // The waiter is built with this recorder, the new contents and the
                        // argument 5.
                        this.mFirstPaintObserver = new NavigationWaiter((BaseTTFPHistogramRecorder) this$0, webContents, 5);
                    }
                    return;
                }
            case 1:
                // Null contents are ignored, so the call and the unregistering wait for the first
                // real tab.
                if (webContents != null) {
                    N.MuA5fgw0(webContents, ((OpenUrlWithMessageAction) this.mActiveWebContents).url.toString(),
                            (String) this.mFirstPaintObserver);
                    ((IntentHandler) this$0).activeWebContents.removeObserver(this);
                }
                return;
            case 2:
                // Same toggle as mode 0, but the observer is kept in this$0 and built with variant
                // 1; the default branch uses variant 0.
                if ((VerticalsUrlNtpActionHandlerImpl$ContentObserver) this$0 != null) {
                    this$0 = null;
                    ((ActiveWebContents) this.mActiveWebContents).removeObserver(this);
                } else if (webContents != null) {
                    this$0 = new VerticalsUrlNtpActionHandlerImpl$ContentObserver(webContents,
                            (VerticalsNtpDeactivationAnimationController) this.mFirstPaintObserver, 1);
                }
                return;
            default:
                if ((VerticalsUrlNtpActionHandlerImpl$ContentObserver) this$0 != null) {
                    this$0 = null;
                    ((ActiveWebContents) this.mActiveWebContents).removeObserver(this);
                } else if (webContents != null) {
                    this$0 = new VerticalsUrlNtpActionHandlerImpl$ContentObserver(webContents,
                            (VerticalsNtpDeactivationAnimationController) this.mFirstPaintObserver, 0);
                }
                return;
        }
    }
}
