/*
 * Holds the outcome of one SSL test run: the execution log and whether the OkHttp and
 * HttpURLConnection checks passed. equals, hashCode and toString all use these three fields in the
 * same order.
 */
package com.yandex.browser.debugpanel;

import androidx.camera.view.PendingValue$$ExternalSyntheticOutline0;

public final class LibSSLTester$TestResult {

    public final String executionLog;

    public final boolean okHttpPassed;

    public final boolean httpUrlConnectionPassed;

    public LibSSLTester$TestResult(String executionLog, boolean okHttpPassed, boolean httpUrlConnectionPassed) {
        this.executionLog = executionLog;
        this.okHttpPassed = okHttpPassed;
        this.httpUrlConnectionPassed = httpUrlConnectionPassed;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof LibSSLTester$TestResult)) {
            return false;
        }

        LibSSLTester$TestResult result = (LibSSLTester$TestResult) o;
        // executionLog is compared by content, and it must not be null, since equals is called on
        // it.
        if (!this.executionLog.equals(result.executionLog)) {
            return false;
        }
        if (this.okHttpPassed != result.okHttpPassed) {
            return false;
        }
        return this.httpUrlConnectionPassed == result.httpUrlConnectionPassed;
    }

    @Override
    public final int hashCode() {
        // Starts from the log's hash times 31, then folds in okHttpPassed; this also requires a
        // non-null executionLog.
        int hashCode = PendingValue$$ExternalSyntheticOutline0.m(this.executionLog.hashCode() * 31, 31, this.okHttpPassed);
        // Boolean.hashCode gives 1231 for true and 1237 for false, so a passing HttpURLConnection
        // check adds 1231.
        return Boolean.hashCode(this.httpUrlConnectionPassed) + hashCode;
    }

    @Override
    public final String toString() {
        // Produces text such as "TestResult(executionLog=done, okHttpPassed=true,
        // httpUrlConnectionPassed=false)".
        StringBuilder builder = new StringBuilder();
        builder.append("TestResult(executionLog=");
        builder.append(this.executionLog);
        builder.append(", okHttpPassed=");
        builder.append(this.okHttpPassed);
        builder.append(", httpUrlConnectionPassed=");
        builder.append(this.httpUrlConnectionPassed);
        builder.append(")");
        return builder.toString();
    }
}
