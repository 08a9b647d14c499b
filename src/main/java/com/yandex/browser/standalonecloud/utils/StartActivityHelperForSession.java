package com.yandex.browser.standalonecloud.utils;

import android.service.voice.VoiceInteractionSession;

import com.yandex.browser.standalonecloud.VoiceInteractionShownState;

/**
 * Starts an activity for one voice interaction session once it is in the foreground: it holds the
 * session's shown state, whose observers run the start action, and the session handed to it.
 */
public final class StartActivityHelperForSession {
    public final VoiceInteractionShownState shownState;
    public final VoiceInteractionSession session;

    public StartActivityHelperForSession(VoiceInteractionShownState shownState, VoiceInteractionSession session) {
        this.shownState = shownState;
        this.session = session;
    }
}
