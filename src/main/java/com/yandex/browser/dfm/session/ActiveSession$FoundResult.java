/*
 * FindResult variant holding the session state that a lookup matched.
 */
package com.yandex.browser.dfm.session;

import com.google.android.play.core.splitinstall.zza;

public final class ActiveSession$FoundResult implements ActiveSession$FindResult {
    public final zza sessionState;

    public ActiveSession$FoundResult(zza zzaVar) {
        this.sessionState = zzaVar;
    }
}
