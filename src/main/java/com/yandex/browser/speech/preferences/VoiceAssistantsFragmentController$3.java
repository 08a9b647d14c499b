/*
 * Reacts to a new voice assistant value by hiding the captured ViewGroup for 0 and showing it for
 * any other value. It then logs a "settings voice assistant" event to the "main" reporter.
 */
package com.yandex.browser.speech.preferences;

import android.view.ViewGroup;

import com.yandex.browser.preferences.PreferenceHolder$ChangeListener;
import com.yandex.report.AbstractReporter;
import com.yandex.report.ReportManager;

public final class VoiceAssistantsFragmentController$3 implements PreferenceHolder$ChangeListener {
    public final ViewGroup val$viewGroup;
    public final VoiceAssistantsFragmentController this$0;

    public VoiceAssistantsFragmentController$3(VoiceAssistantsFragmentController voiceAssistantsFragmentController, ViewGroup viewGroup) {
        this.val$viewGroup = viewGroup;
        this.this$0 = voiceAssistantsFragmentController;
    }

    @Override
    public final void onChanged(Object obj) {
        String assistantName;
        int visibility;
        int intValue = ((Integer) obj).intValue();
        this.this$0.getClass();
        // 8 and 0 are View.GONE and View.VISIBLE.
        if (intValue == 0) {
            visibility = 8;
        } else {
            visibility = 0;
        }
        this.val$viewGroup.setVisibility(visibility);
        AbstractReporter reporter = ReportManager.getReporter("main");
        // The value 1 logs "alice" and 2 logs "voice search". The value 0 and any unknown value
        // log "off", so 3, for example, logs "off" while the group stays visible.
        assistantName = "off";
        if (intValue != 0) {
            if (intValue != 1) {
                if (intValue == 2) {
                    assistantName = "voice search";
                }
            } else {
                assistantName = "alice";
            }
        }
        reporter.logEvent("settings voice assistant", "voice assistant", assistantName);
    }
}
