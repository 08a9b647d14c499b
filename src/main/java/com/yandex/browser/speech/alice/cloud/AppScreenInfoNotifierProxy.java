/*
 * Drives the screen info controller from activity lifecycle events. On pause it publishes null,
 * and on resume it republishes lastData. On destroy it clears lastData and publishes null only if
 * the activity still counts as resumed. The constructor registers this object with the dispatcher,
 * and since lastData is public, whoever sets it decides what resume republishes.
 */
package com.yandex.browser.speech.alice.cloud;

import com.yandex.browser.speech.alice.greetings.AppScreenInfoController;
import com.yandex.ioc.ActivityCallbackDispatcher;
import com.yandex.ioc.ActivityDestroy;
import com.yandex.ioc.ActivityPauseResume;

import dagger.internal.Providers;

public final class AppScreenInfoNotifierProxy implements ActivityPauseResume, ActivityDestroy {
    public final ActivityCallbackDispatcher activityCallbackDispatcher;
    public final AppScreenInfoController appScreenInfoController;
    public Providers lastData;

    public AppScreenInfoNotifierProxy(ActivityCallbackDispatcher activityCallbackDispatcher, AppScreenInfoController appScreenInfoController) {
        this.activityCallbackDispatcher = activityCallbackDispatcher;
        this.appScreenInfoController = appScreenInfoController;
        activityCallbackDispatcher.addListener(this);
    }

    @Override // com.yandex.ioc.ActivityDestroy
    public final void onActivityDestroy() {
        // Cleared before the resumed check, so any later resume publishes null.
        this.lastData = null;
        if (!this.activityCallbackDispatcher.isResumed()) {
            return;
        }
        this.appScreenInfoController.notifyScreenInfoChanged(null);
    }

    @Override // com.yandex.ioc.ActivityPauseResume
    public final void onActivityPause() {
        this.appScreenInfoController.notifyScreenInfoChanged(null);
    }

    @Override // com.yandex.ioc.ActivityPauseResume
    public final void onActivityResume() {
        // Publishes null if lastData was never set or was cleared on destroy.
        this.appScreenInfoController.notifyScreenInfoChanged(this.lastData);
    }
}
