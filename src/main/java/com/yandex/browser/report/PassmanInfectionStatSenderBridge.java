/*
 * Sends one passman infection event to the "main" reporter, carrying the given string under the
 * psw key.
 */
package com.yandex.browser.report;

import com.yandex.browser.BuildConfig;
import com.yandex.report.ReportManager;

import java.util.HashMap;

public final class PassmanInfectionStatSenderBridge {

    public static void reportInfection(String sei) {
        BuildConfig.get();

        HashMap hashMap = new HashMap();
        hashMap.put("psw", sei);
        ReportManager.getReporter("main").logEvent("passman infection", hashMap);
    }
}
