/*
 * Holds a session and exposes its event sender's request and result flows.
 */
package com.yandex.passport.internal.ui.sloth;

import androidx.lifecycle.ViewModel;

import com.yandex.passport.sloth.SlothEventSender;
import com.yandex.passport.sloth.SlothSession;

import kotlinx.coroutines.flow.MutableSharedFlow;

public final class StandaloneSlothComposeViewModel extends ViewModel {
    public final MutableSharedFlow externalRequests;
    public final MutableSharedFlow results;
    public final SlothSession slothSession;

    public StandaloneSlothComposeViewModel(SlothSession slothSession) {
        this.slothSession = slothSession;
        // Both fields reference the sender's own flows, so emissions through them reach the
        // session's sender directly rather than a copy.
        SlothEventSender slothEventSender = slothSession.eventSender;
        this.externalRequests = slothEventSender.requests;
        this.results = slothEventSender.results;
    }
}
