/*
 * Runs one of four controller actions chosen by an integer id. This lets one Runnable class act as
 * the hide trigger, the settings opener, the promo collapse starter and the step that adds the
 * button to its container. Every id other than 0, 1 or 2 takes the default branch.
 */
package com.yandex.browser.tabs.fab.alicereader;

import android.app.Activity;
import android.os.Bundle;

import com.yandex.browser.preferences.fragments.VoiceAssistantsFragments;

import com.yandex.browser.config.Features;
import com.yandex.browser.config.SuperAppFeatureHelperKt;
import com.yandex.browser.preferences.SettingsOpenHelper;
import com.yandex.browser.tabs.fab.FabScrollTracker;
import com.yandex.bubbles.PopupBubbleRunnable;
import com.yandex.yazeka.R;

public final class FabAliceReaderViewControllerActionRunnable implements Runnable {
    public final int mActionId;
    public final FabAliceReaderViewController mController;

    public FabAliceReaderViewControllerActionRunnable(FabAliceReaderViewController controller, int actionId) {
        mActionId = actionId;
        mController = controller;
    }

    @Override
    public final void run() {
        FabAliceReaderViewController controller = mController;
        switch (mActionId) {
            // Schedules the hide unless show-always mode is on. This is the action that case 2
            // passes into its delayed runnable.
            case 0:
                if (!controller.mShowAlways) {
                    controller.postHideTask();
                }
                return;
            case 1: {
                // Open the Alice reader settings
                Activity activity = controller.mActivity;
                // Inside the browser app, settings open on the voice assistants fragment. With
                // VOICE_SEARCH_2024 on, the arguments ask that fragment to scroll to the Alice
                // reader entry; otherwise fragment_args holds null. Outside the browser app,
                // settings open with no fragment and a different pair of numeric arguments.
                if (SuperAppFeatureHelperKt.isBrowser) {
                    String fragmentName = VoiceAssistantsFragments.obtainVoiceAssistantsFragmentClass().getName();
                    Bundle fragmentArgs;
                    if (Features.VOICE_SEARCH_2024.isEnabled()) {
                        fragmentArgs = new Bundle();
                        fragmentArgs.putInt("preference_scroll_id", R.id.bro_settings_preference_alice_reader);
                    } else {
                        fragmentArgs = null;
                    }
                    Bundle extras = new Bundle();
                    extras.putBundle("fragment_args", fragmentArgs);
                    SettingsOpenHelper.openSettings(activity, "alice reader fab", fragmentName, 0, 1, false, extras);
                } else {
                    SettingsOpenHelper.openSettings(activity, "alice reader fab", null, 11, 0, false, null);
                }
                return;
            }
            case 2: {
                // Subscribes both the collapse trigger and the scroll observer to scroll events.
                // It then posts the bubble runnable after mCollapseDelayMs (4000 ms by default)
                // and reports the button as shown with the source "promo".
                FabScrollTracker fabScrollTracker = controller.mFabScrollTracker;
                fabScrollTracker.addObserver(controller.mCollapseTrigger);
                fabScrollTracker.addObserver(controller.mFabScrollObserver);
                FabAliceReaderViewControllerActionRunnable hideAction =
                        new FabAliceReaderViewControllerActionRunnable(controller, 0);
                controller.mHandler.postDelayed(new PopupBubbleRunnable(1, controller, hideAction),
                        controller.mCollapseDelayMs);
                controller.mReaderReporter.logFabShown("promo");
                return;
            }
            default:
                // Adds the button wrapper to the right-hand container, with a callback that keeps
                // a reference to the controller.
                controller.mFabContainerViewController.addFab(controller.mFabAliceReader,
                        new FabAliceReaderViewControllerAddedCallback(controller));
                return;
        }
    }
}
