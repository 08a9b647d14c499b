/*
 * Activity intent-request delegate that reports a missing result callback as an error infobar
 * through the notifications controller when one is present. On activity destroy it replaces the
 * controller holder with an empty Optional, so errors reported after that are dropped instead of
 * reaching the controller.
 */
package com.yandex.browser.ui;

import android.app.Activity;

import com.yandex.browser.infobars.ErrorInfoBar;
import com.yandex.browser.notifications.NotificationsController;
import com.yandex.ioc.ActivityCallbackDispatcher;
import com.yandex.ioc.ActivityDestroy;
import com.yandex.yatagan.Lazy;
import com.yandex.yatagan.Optional;

import org.chromium.ui.base.ActivityIntentRequestTrackerDelegate;

public final class IntentRequestTrackerDelegate extends ActivityIntentRequestTrackerDelegate implements ActivityDestroy {

    /**
     * The Lazy inside the Optional means the controller is obtained only when an error is actually
     * reported.
     */
    public Optional<Lazy<NotificationsController>> mNotificationsControllerLazy;

    public IntentRequestTrackerDelegate(final Activity activity,
                                        final Optional<Lazy<NotificationsController>> lazyNotificationsController,
                                        final ActivityCallbackDispatcher activityCallbackDispatcher) {
        super(activity);
        mNotificationsControllerLazy = lazyNotificationsController;
        activityCallbackDispatcher.addListener(this);
    }

    @Override
    public void onActivityDestroy() {
        // Registered for destroy in the constructor through the dispatcher. After this call,
        // isPresent is false for every later error.
        mNotificationsControllerLazy = (Optional) Optional.Empty;
    }

    @Override
    public void onCallbackNotFoundError(String errorMessage) {
        if (mNotificationsControllerLazy.isPresent()) {
            final NotificationsController controller = mNotificationsControllerLazy.get().get();
            // The error text is wrapped in an ErrorInfoBar and handed to the controller's infobar
            // container.
            controller.getInfoBarContainer().addOrReplaceInfoBar(new ErrorInfoBar(errorMessage));
        }
    }
}
