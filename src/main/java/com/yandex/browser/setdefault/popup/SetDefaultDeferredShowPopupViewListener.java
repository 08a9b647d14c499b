/*
 * Starts the outside-click delay when the set-default popup's view inflates. It clears the
 * background's click listener, then posts a runnable on the delay object's handler and stores it
 * there, so activity pause can cancel it and resume can run it.
 */
package com.yandex.browser.setdefault.popup;

import android.view.View;

import com.yandex.browser.popup.PopupViewController;
import com.yandex.browser.popup.PopupViewController$Listener;
import com.yandex.browser.tabs.ChromiumTabRunnable;
import com.yandex.yazeka.R;

import java.util.concurrent.TimeUnit;

public final class SetDefaultDeferredShowPopupViewListener implements PopupViewController$Listener {
    public final PopupViewController viewController;
    public final SetDefaultDeferredShowPopup popup;

    public SetDefaultDeferredShowPopupViewListener(SetDefaultDeferredShowPopup popup, PopupViewController viewController) {
        this.viewController = viewController;
        this.popup = popup;
    }

    @Override
    public final void onViewInflated(View view) {
        SetDefaultOutboundClickDelay outsideClickDelay = popup.mOutsideClickDelay;
        // Clicks outside the popup are ignored until the misclick delay has passed
        View background = view.findViewById(R.id.bro_sentry_popup_top_backround);
        background.setOnClickListener(null);
        long misclickActivationSeconds = outsideClickDelay.misclickActivationSeconds;
        // A negative delay returns before anything is posted, so outside clicks stay without a
        // listener for the life of this view.
        if (misclickActivationSeconds < 0L) {
            return;
        }
        // For example, activate_misclick of 3 gives 3000 ms; a value of 0 posts with no delay, so
        // the runnable runs on the next handler turn.
        long delayMillis = TimeUnit.SECONDS.toMillis(misclickActivationSeconds);
        ChromiumTabRunnable enableOutboundClick = new ChromiumTabRunnable(21, background, viewController);
        outsideClickDelay.handler.postDelayed(enableOutboundClick, delayMillis);
        // Only the latest runnable is stored and it replaces any earlier one, so pause cancels
        // just this one.
        outsideClickDelay.enableOutboundClick = enableOutboundClick;
    }
}
