/*
 * Raises the priority of a voice interaction session by starting ForegroundActivity through the
 * session as an assistant activity. The session id and a wrapper around this booster are passed as
 * intent extras. requestId ties destroy notices to the current request, so notices for other ids
 * are ignored. When the tracked activity is destroyed while sessionShown is set, the activity is
 * started again. If that start fails and the STANDALONE_CLOUD feature enables its fixes parameter,
 * a task bound to this booster and the session id is posted to the UI thread instead.
 */
package com.yandex.browser.standalonecloud.permission;

import android.content.Intent;
import android.os.Binder;
import android.service.voice.VoiceInteractionSession;

import androidx.camera.video.Recorder$$ExternalSyntheticLambda5;

import com.yandex.browser.config.ConfigCore;
import com.yandex.browser.config.Feature;
import com.yandex.browser.config.Features;
import com.yandex.pay.base.api.YPay;
import com.yandex.report.ReportManager;

/**
 * Starts a fake foreground activity from the voice interaction session to raise its priority.
 */
public final class ForegroundPriorityBooster extends Binder {
    public ForegroundActivity fakeActivity;
    public int requestId;
    public boolean sessionShown;
    public final VoiceInteractionSession session;

    public ForegroundPriorityBooster(VoiceInteractionSession session) {
        this.session = session;
    }

    /**
     * fakeActivity is cleared before any restart, so no reference to the destroyed activity stays
     * behind, even when the restart fails or is never tried.
     */
    public final void onFakeForegroundActivityDestroyed(int sessionId) {
        if (sessionId == requestId) {
            fakeActivity = null;
            if (sessionShown && !startFakeForegroundActivityToUpPrioritySafe(sessionId)) {
                Feature feature = Features.STANDALONE_CLOUD;
                if (feature.isEnabled()) {
                    if (ConfigCore.getParam_gJ3kvFI(
                            feature,
                            "foreground_workaround_with_fixes_enabled",
                            false)
                    ) {
                        YPay.postOnUiThread(new Recorder$$ExternalSyntheticLambda5(this, sessionId, 18), 7);
                    }
                }
            }
        }
    }

    /**
     * Returns false instead of throwing when the session rejects the start with
     * IllegalStateException. The error is logged to the main reporter first. The caller uses this
     * result to decide whether to try the posted fallback.
     */
    public final boolean startFakeForegroundActivityToUpPrioritySafe(int sessionId) {
        try {
            final VoiceInteractionSession session = this.session;
            final Intent intent = new Intent(session.getContext(), ForegroundActivity.class);
            intent.setFlags(268435456);
            intent.putExtra("session_id", sessionId);
            intent.putExtra("binder", new ForegroundPriorityBoosterWrapper(this));
            session.startAssistantActivity(intent);
            return true;
        } catch (IllegalStateException e) {
            ReportManager.getReporter("main").logError("alice foreground priority booster error", e);
            return false;
        }
    }
}
