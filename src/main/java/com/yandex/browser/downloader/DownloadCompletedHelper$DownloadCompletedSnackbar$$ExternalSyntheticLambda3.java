/*
 * A Runnable bound to a DivErrorsReporterImpl that sets its contextName to null when run. In
 * DownloadCompletedHelper, that field holds the snackbar that onActivityDestroy dismisses.
 */
package com.yandex.browser.downloader;

import com.yandex.browser.div.DivErrorsReporterImpl;

public final class DownloadCompletedHelper$DownloadCompletedSnackbar$$ExternalSyntheticLambda3 implements Runnable {
    public final int classId;
    public final DivErrorsReporterImpl impl;

    public DownloadCompletedHelper$DownloadCompletedSnackbar$$ExternalSyntheticLambda3(DivErrorsReporterImpl divErrorsReporterImpl, int i) {
        this.classId = i;
        this.impl = divErrorsReporterImpl;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Case 0 and every other value take the same action, so classId does not change the
        // result.
        int i = this.classId;
        DivErrorsReporterImpl divErrorsReporterImpl = this.impl;
        switch (i) {
            case 0:
                divErrorsReporterImpl.contextName = null;
                return;
            default:
                divErrorsReporterImpl.contextName = null;
                return;
        }
    }
}
