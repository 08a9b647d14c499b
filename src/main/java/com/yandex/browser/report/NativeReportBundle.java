/*
 * A report bundle made of a map of string parameters plus a diagnostic flag, created and filled
 * through static helpers that take the bundle as an argument.
 */
package com.yandex.browser.report;

import java.util.HashMap;

public final class NativeReportBundle {
    public boolean mIsDiagnostic;

    public final HashMap mParams = new HashMap();


    public static NativeReportBundle create() {
        return new NativeReportBundle();
    }

    public static void markAsDiagnostic(NativeReportBundle reportBundle) {
        reportBundle.mIsDiagnostic = true;
    }

    /**
     * A repeated key replaces the earlier value, as HashMap.put does.
     */
    public static void putString(NativeReportBundle nativeReportBundle, String str, String str2) {
        HashMap hashMap = nativeReportBundle.mParams;
        hashMap.put(str, str2);
    }
}
