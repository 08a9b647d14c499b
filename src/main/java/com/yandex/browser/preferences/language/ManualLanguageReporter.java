/*
 * Holds the shared analytics reporter and the keys and values for reporting how a language
 * download ended. createDownloadFinishParams builds the map sent with that event.
 */
package com.yandex.browser.preferences.language;

import com.yandex.report.AbstractReporter;
import com.yandex.report.ReportManager;

import java.util.HashMap;

import kotlin.Pair;
import kotlin.collections.MapsKt;

public abstract class ManualLanguageReporter {
    public static final AbstractReporter reporter = ReportManager.getReporter("main");
    
    public static final String PARAM_LANGUAGE_SETTINGS_DOWNLOAD_STATUS = " status";
    public static final String VALUE_LANGUAGE_SETTINGS_DOWNLOAD_SUCCESS = "success";
    public static final String VALUE_LANGUAGE_SETTINGS_DOWNLOAD_FAILED = "failed";
    public static final String VALUE_LANGUAGE_SETTINGS_DOWNLOAD_CANCELED = "canceled";

    public static final String PARAM_LANGUAGE_SETTINGS_LANG = "lang";

    /**
     * Returns a two-entry HashMap. For example, status "failed" and lang "de" map the status key
     * to "failed" and "lang" to "de".
     */
    public static HashMap createDownloadFinishParams(String status, String lang) {
        return MapsKt.hashMapOf(
                new Pair(PARAM_LANGUAGE_SETTINGS_DOWNLOAD_STATUS, status),
                new Pair(PARAM_LANGUAGE_SETTINGS_LANG, lang));
    }
}
