/*
 * Callback shared by the two asynchronous inputs of PassmanStartupReportManager, chosen by
 * classId. Each kind stores its value in the manager's mReportParams and then asks the manager to
 * send the startup report if all keys are now present.
 */
package com.yandex.browser.report;

import org.chromium.base.Callback;

import java.util.HashMap;

public final class StartupReportCallback implements Callback {
    // 0: master password existence result, otherwise: master password request frequency
    public final int classId;
    public final PassmanStartupReportManager manager;

    public StartupReportCallback(PassmanStartupReportManager startupManager, int callType) {
        this.classId = callType;
        this.manager = startupManager;
    }

    @Override
    public final void onResult(Object result) {
        // Kind 0 maps a Boolean to "on" or "off"; any other kind treats the result as an Integer
        // frequency code.
        switch (classId) {
            case 0:
                Boolean isProtected = (Boolean) result;
                PassmanStartupReportManager passmanStartupReportManager = manager;
                HashMap hashMap = passmanStartupReportManager.mReportParams;
                hashMap.put("mpassword created", isProtected.booleanValue() ? "on" : "off");
                passmanStartupReportManager.sendReportIfReady();
                return;
            default:
                String status = "after cold start ";
                int integerResult = (Integer) result;
                // Code 1 gives "after lock" and 2 gives "never"; every other code, e.g. 0, keeps
                // "after cold start " with its trailing space.
                switch (integerResult) {
                    case 1:
                        status = "after lock";
                        break;
                    case 2:
                        status = "never";
                        break;
                }
                PassmanStartupReportManager passmanStartupReportManager2 = manager;
                HashMap hashMap2 = passmanStartupReportManager2.mReportParams;
                hashMap2.put("mpassword frequency", status);
                passmanStartupReportManager2.sendReportIfReady();
                return;
        }
    }
}
