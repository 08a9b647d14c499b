/*
 * Consumer that fills an RTErrorDelegate error report: it sets the exception captured at
 * construction as the report's stack trace, and for class id 2 it also puts a "rightFab" entry
 * with 0 and "element" into the report's additional data.
 */
package com.yandex.experiments;

import androidx.core.util.Consumer;

import com.yandex.browser.report.realtime.RTErrorDelegate;

public final class ExperimentsManager$$ExternalSyntheticLambda0 implements Consumer {
    /**
     * Chooses the branch taken in accept; any id outside 0 to 4 falls to the default branch.
     */
    public final int $r8$classId;
    public final Exception f$0;

    public ExperimentsManager$$ExternalSyntheticLambda0(int classId, Exception exc) {
        this.$r8$classId = classId;
        this.f$0 = exc;
    }

    @Override
    public final void accept(Object obj) {
        int classId = this.$r8$classId;
        Exception exc = this.f$0;
        // Branches 0, 1, 3, 4 and the default all do the same thing and only 2 differs, so editing
        // one branch leaves the others unchanged.
        switch (classId) {
            case 0: {
                RTErrorDelegate delegate = (RTErrorDelegate) obj;
                delegate.setStacktrace(exc);
                return;
            }
            case 1: {
                RTErrorDelegate delegate = (RTErrorDelegate) obj;
                delegate.setStacktrace(exc);
                return;
            }
            case 2: {
                RTErrorDelegate delegate = (RTErrorDelegate) obj;
                delegate.setStacktrace(exc);
                delegate.additional.put("rightFab", Integer.valueOf(0), "element");
                return;
            }
            case 3: {
                RTErrorDelegate delegate = (RTErrorDelegate) obj;
                delegate.setStacktrace(exc);
                return;
            }
            case 4: {
                RTErrorDelegate delegate = (RTErrorDelegate) obj;
                delegate.setStacktrace(exc);
                return;
            }
            default: {
                RTErrorDelegate delegate = (RTErrorDelegate) obj;
                delegate.setStacktrace(exc);
                return;
            }
        }
    }
}
