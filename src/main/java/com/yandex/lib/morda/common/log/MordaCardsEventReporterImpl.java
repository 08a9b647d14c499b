/*
 * Turns a card-parsing failure into a "morda" service error named "morda_parsing_error". The card
 * text becomes the message, and the throwable, failed URL and a JSON extras object are handed to
 * the callback given to RedirLogReporter.logServiceError.
 */
package com.yandex.lib.morda.common.log;

import android.net.Uri;

import com.yandex.browser.net.YandexCookieAwareDispatcher$$ExternalSyntheticLambda0;
import com.yandex.browser.report.realtime.RedirLogReporter;

import org.json.JSONException;
import org.json.JSONObject;

import ru.yandex.searchplugin.morda.MordaCardsEventReporterRedirLoggerImpl;
import ru.yandex.searchplugin.morda.data.report.ParsingCardsError;

public final class MordaCardsEventReporterImpl {
    public final MordaCardsEventReporterRedirLoggerImpl redirLogReporter;

    public MordaCardsEventReporterImpl(MordaCardsEventReporterRedirLoggerImpl redirLogReporter) {
        this.redirLogReporter = redirLogReporter;
    }

    public final void reportError(ParsingCardsError parsingCardsError) {
        String cardDescription = "Card: " + parsingCardsError.getCard();
        Uri failedUrl = parsingCardsError.getFailedUrl();
        Throwable throwable = parsingCardsError.getThrowable();
        JSONObject extras = null;
        try {
            JSONObject json = new JSONObject();
            json.put("requestId", parsingCardsError.getMsid());
            long downloadTime = parsingCardsError.getDownloadTime();
            // A download time of -1 means it is unknown, so the key is left out rather than sent
            // as -1.
            if (downloadTime != -1) {
                json.put("downloadTime", downloadTime);
            }
            // Extras is set only after every put succeeds; if a put throws, extras stays null and
            // the error is still logged without extras.
            extras = json;
        } catch (JSONException e) {
        }
        RedirLogReporter.logServiceError("morda", "morda_parsing_error", cardDescription, null, new YandexCookieAwareDispatcher$$ExternalSyntheticLambda0(null, throwable, extras, failedUrl, 4));
    }
}
