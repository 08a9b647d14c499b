/*
 * Holds the RedirLogReporterWrapper passed at construction in a public final field and adds no
 * behavior of its own.
 */
package ru.yandex.searchplugin.morda;

import com.yandex.browser.report.realtime.RedirLogReporterWrapper;

public final class MordaCardsEventReporterRedirLoggerImpl
{
    public final RedirLogReporterWrapper mRedirLogReporter;

    public MordaCardsEventReporterRedirLoggerImpl(RedirLogReporterWrapper redirLogReporter) {
        mRedirLogReporter = redirLogReporter;
    }

}
