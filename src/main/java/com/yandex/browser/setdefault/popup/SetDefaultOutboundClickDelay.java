/*
 * Holds the outside-click delay for the set-default popup. The delay in seconds is read once from
 * the NEW_DEFAULT_POPUP feature's activate_misclick parameter, defaulting to 0. The view listener
 * posts its runnable on the shared handler and stores it in enableOutboundClick. Activity pause
 * removes the pending post, and resume runs the stored runnable straight away.
 */
package com.yandex.browser.setdefault.popup;

import android.os.Handler;

import com.yandex.browser.config.ConfigCore;
import com.yandex.browser.config.Features;
import com.yandex.browser.config.NightMode;
import com.yandex.browser.tabs.ChromiumTabRunnable;
import com.yandex.browser.utils.ActivityHandlerImpl;
import com.yandex.ioc.ActivityCallbackDispatcher;
import com.yandex.ioc.ActivityPauseResume;

import ru.yandex.searchplugin.popup.SearchAppSetDefaultPopupViewDelegate;

public final class SetDefaultOutboundClickDelay implements ActivityPauseResume {
    /**
     * Null until a popup view inflates; after that it stays set, so every later resume runs it
     * again.
     */
    public ChromiumTabRunnable enableOutboundClick;
    public final Handler handler;
    public final long misclickActivationSeconds;
    public final SearchAppSetDefaultPopupViewDelegate popupView;

    public SetDefaultOutboundClickDelay(ActivityHandlerImpl activityHandlerImpl, SearchAppSetDefaultPopupViewDelegate searchAppSetDefaultPopupViewDelegate, ActivityCallbackDispatcher activityCallbackDispatcher) {
        this.popupView = searchAppSetDefaultPopupViewDelegate;
        NightMode nightMode = Features.NEW_DEFAULT_POPUP;
        nightMode.getClass();
        this.misclickActivationSeconds = ConfigCore.getParam_kN8jCws(nightMode, "activate_misclick", 0);
        this.handler = activityHandlerImpl.mHandler;
        // Registration is what makes the pause and resume overrides below get called.
        activityCallbackDispatcher.addListener(this);
    }

    @Override
    public final void onActivityPause() {
        Runnable runnable = this.enableOutboundClick;
        if (runnable != null) {
            // Cancels only a post that has not run yet; a runnable that already ran is unaffected.
            this.handler.removeCallbacks(runnable);
        }
    }

    @Override
    public final void onActivityResume() {
        Runnable runnable = this.enableOutboundClick;
        if (runnable != null) {
            // Runs at once on the calling thread rather than reposting, so the delay does not
            // restart after a pause.
            runnable.run();
        }
    }
}
