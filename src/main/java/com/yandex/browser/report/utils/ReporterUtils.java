/*
 * Holds one shared regex matching text that ends in "-reqid" or "_reqid", for example
 * "search_reqid".
 */
package com.yandex.browser.report.utils;

import kotlin.text.Regex;

public abstract class ReporterUtils {
    public static final Regex reqidSuffixPattern = new Regex("[-_]reqid$");
}
