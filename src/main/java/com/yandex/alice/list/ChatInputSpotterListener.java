/*
 * One spotter listener serves two owners, and classId chooses which: 0 treats activityModel as an
 * ActivityModel, any other value treats it as a SpotterController. On a spotted phrase, id 0 opens
 * Alice in messenger-recognition mode. Any other id records the activator state, reports the
 * phrase and launches the assistant with source "superapp_spotter". Errors are reported only for
 * nonzero ids, and start events do nothing.
 */
package com.yandex.alice.list;

import com.yandex.alice.ActivityModel;
import com.yandex.alice.voice.SpotterListener;
import com.yandex.browser.speech.alice.SpotterController;
import com.yandex.browser.speech.alice.activation.AliceDeactivationController;
import com.yandex.report.ReportManager;

import java.util.HashMap;
import java.util.Map;

import ru.yandex.searchplugin.dialog.DialogOpenMode;

public final class ChatInputSpotterListener implements SpotterListener {
    public final int classId;
    public final Object activityModel;

    /**
     * The runtime type of activityModel must match classId, otherwise the cast in onPhraseSpotted
     * throws ClassCastException.
     */
    public ChatInputSpotterListener(Object activityModel, int classId) {
        this.classId = classId;
        this.activityModel = activityModel;
    }

    @Override
    public final void onSpotterStarted() {

    }

    @Override
    public final void onError(int i, String s) {
        // For id 0 errors are dropped; every other id sends an "alice spotter" event with the
        // error message.
        switch (classId) {
            case 0:
                break;
            default:
                Map<String, Object> params = new HashMap<>();
                params.put("error code", String.valueOf(0));
                params.put("error message", s);
                ReportManager.getReporter("main").logEvent("alice spotter", params);
                break;
        }
    }

    private void onErrorPrivate(int i, String s) {
    }

    private void onSpotterStartedFromBrowser() {

    }

    @Override
    public final void onPhraseSpotted(String s) {
        switch (classId) {
            case 0:
                ((ActivityModel) this.activityModel).openAlice(DialogOpenMode.FROM_MESSENGER_RECOGNITION);
                return;
            default:
                SpotterController activityModel = (SpotterController) this.activityModel;
                AliceDeactivationController mAliceDeactivationController = activityModel.mAliceDeactivationController;
                // Captures whether the activator was active at the moment of spotting, before the
                // assistant is launched below.
                mAliceDeactivationController.mSentryWasActivatedWhenSpotted = mAliceDeactivationController.mActivator.isActive();
                ReportManager.getReporter("main").logEvent("alice spotter", "phrase", s);

                activityModel.mAssistantLauncher.launch("superapp_spotter");
                return;
        }
    }

    private void onSpotterStartedFromAlice() {
    }
}
