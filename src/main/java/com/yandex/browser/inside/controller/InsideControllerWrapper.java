/*
 * Forwards events to the controller only while the webPageInsideActivation preference reads true.
 * It listens to that preference through an adapter built with this wrapper, and removes the
 * listener on activity destroy. Delayed-event cancellation is forwarded to the controller without
 * the preference check.
 */
package com.yandex.browser.inside.controller;

import com.yandex.browser.tabs.PreferenceChangeAdapter;
import com.yandex.browser.inside.model.InsideModelStore;
import com.yandex.browser.preferences.PreferencesManager;
import com.yandex.browser.tabs.ChromiumTab;
import com.yandex.ioc.ActivityCallbackDispatcher;
import com.yandex.ioc.ActivityDestroy;

public final class InsideControllerWrapper implements InsideEventDispatcher, ActivityDestroy {

    public final InsideController mController;
    public final InsideModelStore mModelStore;
    public final PreferencesManager mPreferencesManager;
    public final PreferenceChangeAdapter mPrefsListener;

    public InsideControllerWrapper(InsideController insideController,
                    InsideModelStore insideModelStore,
                    PreferencesManager preferencesManager,
                    ActivityCallbackDispatcher activityCallbackDispatcher) {
        mController = insideController;
        mModelStore = insideModelStore;
        mPreferencesManager = preferencesManager;
        // The adapter holds this wrapper and is registered on the preference right after.
        mPrefsListener = new PreferenceChangeAdapter(this, 5);
        mPreferencesManager.webPageInsideActivation.addChangeListener(mPrefsListener);
        activityCallbackDispatcher.addListener(this);
    }

    @Override
    public final boolean cancelDelayedEventsIfNeeded(Class insideEventCLass) {
        return mController.cancelDelayedEventsIfNeeded(InsideEvent$FullscreenExit.class);
    }

    @Override
    public final void handleEvent(ChromiumTab tab, InsideEvent event) {
        // The preference is read on each call, so a toggle applies from the next event; events
        // arriving while it is off are dropped, not queued.
        if ((Boolean) mPreferencesManager.webPageInsideActivation.retrieve()) {
            mController.handleEvent(tab, event);
        }
    }

    @Override
    public final void handleEventDelayedForActiveTab(InsideAction action, int delay) {
        // Same gate for delayed events: with the preference off nothing is scheduled at all.
        if ((Boolean) mPreferencesManager.webPageInsideActivation.retrieve()) {
            mController.handleEventDelayedForActiveTab(action, delay);
        }
    }

    @Override
    public final void handleEventForActiveTab(InsideEvent event) {
        if ((Boolean) mPreferencesManager.webPageInsideActivation.retrieve()) {
            mController.handleEventForActiveTab(event);
        }
    }

    @Override
    public final void onActivityDestroy() {
        // Removes the same listener instance added in the constructor.
        mPreferencesManager.webPageInsideActivation.removeChangeListener(mPrefsListener);
    }

}
