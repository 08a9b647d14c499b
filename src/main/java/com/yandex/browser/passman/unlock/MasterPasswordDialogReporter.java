/*
 * Holds a report manager and a mutable encryption reason. The shown code only stores them.
 */
package com.yandex.browser.passman.unlock;

import com.yandex.browser.report.PassmanReportManager;

public final class MasterPasswordDialogReporter {

    public final PassmanReportManager mPassmanReportManager;
    public int mEncryptionReason;

    public MasterPasswordDialogReporter(PassmanReportManager passmanReportManager) {
        mPassmanReportManager = passmanReportManager;
    }
}
