/*
 * Ties activity lifecycle and feed scroll position to a SingleComponentFlexNtpLoadController. The
 * constructor registers for activity callbacks and adds a classId-1 InitialPositionObserverImpl to
 * the scroll controller's list. Initial-position changes therefore update the controller's flag
 * and may reload a stashed document. Pause stops auto-updates by cancelling and clearing the job,
 * and resume marks them resumed and asks the controller to schedule one. The isAutoUpdateResumed
 * flag makes both calls idempotent: a second pause or resume in a row does nothing.
 */
package com.yandex.browser.flexntp;

import android.content.Intent;
import android.os.Bundle;

import com.yandex.browser.base.lifecycle.ActivityCreate;
import com.yandex.ioc.ActivityCallbackDispatcher;
import com.yandex.ioc.ActivityPauseResume;
import com.yandex.searchapp.flexntp.SearchappFlexNtpScrollPositionController;

import kotlinx.coroutines.JobSupport;

public final class SingleComponentFlexNtpLoadControllerActivityHelper implements ActivityPauseResume, ActivityCreate {
    public final SingleComponentFlexNtpLoadController singleComponentFlexNtpLoadController;

    public SingleComponentFlexNtpLoadControllerActivityHelper(SingleComponentFlexNtpLoadController singleComponentFlexNtpLoadController, SearchappFlexNtpScrollPositionController searchappFlexNtpScrollPositionController, ActivityCallbackDispatcher activityCallbackDispatcher) {
        this.singleComponentFlexNtpLoadController = singleComponentFlexNtpLoadController;
        activityCallbackDispatcher.addListener(this);
        searchappFlexNtpScrollPositionController.initialPositionObserverList.addObserver(new InitialPositionObserverImpl(this, 1));
    }

    @Override // com.yandex.browser.base.lifecycle.ActivityCreate
    public final void onActivityCreate(Intent intent, Bundle bundle) {
    }

    @Override // com.yandex.ioc.ActivityPauseResume
    public final void onActivityPause() {
        SingleComponentFlexNtpLoadController singleComponentFlexNtpLoadController = this.singleComponentFlexNtpLoadController;
        if (singleComponentFlexNtpLoadController.isAutoUpdateResumed) {
            singleComponentFlexNtpLoadController.isAutoUpdateResumed = false;
            JobSupport jobSupport = singleComponentFlexNtpLoadController.autoUpdateJob;
            if (jobSupport != null) {
                // The job is null when no auto-update was scheduled. cancel(null) cancels it
                // without a specific cause.
                jobSupport.cancel(null);
            }
            // Cleared so the next resume schedules a new job instead of reusing the cancelled one.
            singleComponentFlexNtpLoadController.autoUpdateJob = null;
        }
    }

    @Override // com.yandex.ioc.ActivityPauseResume
    public final void onActivityResume() {
        SingleComponentFlexNtpLoadController singleComponentFlexNtpLoadController = this.singleComponentFlexNtpLoadController;
        if (!singleComponentFlexNtpLoadController.isAutoUpdateResumed) {
            singleComponentFlexNtpLoadController.isAutoUpdateResumed = true;
            singleComponentFlexNtpLoadController.tryToScheduleAutoUpdate();
        }
    }
}
