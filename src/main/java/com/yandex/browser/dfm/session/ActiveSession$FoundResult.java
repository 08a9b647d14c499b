/*
 * Carries the split install session state of a session that was found, as one kind of find result.
 */
package com.yandex.browser.dfm.session;

import com.google.android.play.core.splitinstall.SplitInstallSessionState;

public final class ActiveSession$FoundResult implements ActiveSession$FindResult {
    public final SplitInstallSessionState sessionState;

    public ActiveSession$FoundResult(SplitInstallSessionState zzaVar) {
        this.sessionState = zzaVar;
    }
}
