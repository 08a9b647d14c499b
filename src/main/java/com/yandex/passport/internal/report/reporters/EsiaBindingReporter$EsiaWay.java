/*
 * Lists three ways of reaching ESIA, each carrying the lowercase string that EsiaBindingReporter
 * sends as a code parameter.
 */
package com.yandex.passport.internal.report.reporters;

public enum EsiaBindingReporter$EsiaWay {
    WEB_VIEW("webview"),
    APPLICATION("application"),
    BROWSER("browser");

    public final String value;

    EsiaBindingReporter$EsiaWay(String value) {
        this.value = value;
    }
}
