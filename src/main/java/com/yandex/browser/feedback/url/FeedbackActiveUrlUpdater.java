/*
 * Keeps a FeedbackActiveUrlController in step with the browser. At construction it seeds
 * isNtpOpened from the tab page facade and registers an NTP state listener. It also registers a
 * title change listener that copies the tab's incognito flag and URL. An empty optional skips its
 * part, and all wiring happens in the constructor.
 */
package com.yandex.browser.feedback.url;

import android.content.Intent;
import android.os.Bundle;

import com.yandex.browser.base.lifecycle.ActivityCreate;
import com.yandex.browser.lib.ntp.TabPageFacade;
import com.yandex.browser.prefetch.DispatchingNtpStateListener;
import com.yandex.browser.tabs.ITitleChangeListener;
import com.yandex.browser.tabs.TabManager;
import com.yandex.feedback.url.FeedbackActiveUrlController;
import com.yandex.yatagan.Optional;

public final class FeedbackActiveUrlUpdater implements ActivityCreate {

    public final FeedbackActiveUrlController activeUrlController;

    public FeedbackActiveUrlUpdater(FeedbackActiveUrlController feedbackActiveUrlController, Optional tabPageFacadeOptional, Optional tabManagerOptional) {
        this.activeUrlController = feedbackActiveUrlController;
        Object facadeValue = tabPageFacadeOptional.value;
        if (facadeValue != null) {
            TabPageFacade tabPageFacade = (TabPageFacade) facadeValue;
            // The current NTP state is copied before the listener is added, so the controller is
            // correct even before the first state event.
            feedbackActiveUrlController.isNtpOpened = tabPageFacade.isNtpOpened$1();
            tabPageFacade.addNtpStateListener(new DispatchingNtpStateListener(this, 1));
        }
        Object managerValue = tabManagerOptional.value;
        if (managerValue != null) {
            TabManager tabManager = (TabManager) managerValue;
            // The index is ignored, so whichever title change is reported last decides url and
            // isIncognito.
            ITitleChangeListener titleChangeListener = (title, index) -> {
                FeedbackActiveUrlController controller = this.activeUrlController;
                controller.isIncognito = title.isIncognito();
                controller.url = title.getUrl();
            };
            // The listener goes straight into the manager's list, and this class never removes it.
            tabManager.mTitleChangeListeners.add(titleChangeListener);
        }
    }

    @Override
    public final void onActivityCreate(Intent intent, Bundle bundle) {
    }
}
