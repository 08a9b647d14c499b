/*
 * Wraps a throwable in a callback that fills in the stack trace of a real-time error report, and
 * the classId chosen at construction picks what accept does. Mode 1 hands both values to a helper
 * on the passport database facade. Mode 10 skips the call when the throwable is null. Every other
 * id, unlisted ones included, sets the stored throwable as it is, even when it is null.
 */
package com.yandex.browser.dfm;

import androidx.core.util.Consumer;

import com.yandex.auth.browser.db.internal.PassportDatabaseFacadeImpl;
import com.yandex.browser.report.realtime.RTErrorDelegate;

public final class DownloadLanguageBundleScheduler$StacktraceSetter implements Consumer<RTErrorDelegate> {

    public final int classId;

    public final Throwable throwable;

    public DownloadLanguageBundleScheduler$StacktraceSetter(Throwable throwable, int classId) {
        this.classId = classId;
        this.throwable = throwable;
    }

    @Override // androidx.core.util.Consumer
    public final void accept(RTErrorDelegate rTErrorDelegate) {
        // The grouped cases have identical bodies and match the default, so a new id needs its own
        // branch only when it must behave differently.
        switch (this.classId) {
            case 0:
                rTErrorDelegate.setStacktrace(this.throwable);
                return;
            case 1:
                PassportDatabaseFacadeImpl.$r8$lambda$_0MgFCM4mK9zdF_gl17z1JFnYFk(this.throwable, rTErrorDelegate);
                return;
            case 2:
            case 3:
                rTErrorDelegate.setStacktrace(this.throwable);
                return;
            case 4:
            case 5:
                rTErrorDelegate.setStacktrace(this.throwable);
                return;
            case 6:
            case 7:
                rTErrorDelegate.setStacktrace(this.throwable);
                return;
            case 8:
            case 9:
                rTErrorDelegate.setStacktrace(this.throwable);
                return;
            case 10:
                Throwable th = this.throwable;
                if (th != null) {
                    rTErrorDelegate.setStacktrace(th);
                    return;
                }
                return;
            case 11:
            case 12:
                rTErrorDelegate.setStacktrace(this.throwable);
                return;
            default:
                rTErrorDelegate.setStacktrace(this.throwable);
                return;
        }
    }
}
