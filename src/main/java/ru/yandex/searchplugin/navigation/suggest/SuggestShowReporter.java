package ru.yandex.searchplugin.navigation.suggest;

import com.yandex.browser.report.reporter.SuggestReporter;

/**
 * State of the "suggest shown" report, one instance shared by every suggest controller of a
 * factory. mIsCanceled holds the SSDK_UNIFIED_SUGGEST_SHOW_EVENT_LOGGER flag read when the
 * factory is built; mCancelInProgress is set once "suggest shown" is logged and cleared when the
 * suggest view hides. All start unset; callers set them directly.
 */
public final class SuggestShowReporter {
    public SuggestReporter mOnCancelListener;
    public boolean mIsCanceled;
    public boolean mCancelInProgress;
}
