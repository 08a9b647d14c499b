/*
 * Sends two voice search analytics events to the "main" reporter: a microphone tap, and the
 * outcome of the search that followed. logMicrophoneTap stores the tap source, and
 * logVoiceSearchResult copies that stored source into its own event, so the two events can be
 * matched. If no tap has been logged yet, the result event carries a null source.
 */
package com.yandex.browser.report;

import com.yandex.browser.activator.Activator;
import com.yandex.browser.incognito.IncognitoStateHelperImpl;
import com.yandex.yatagan.Lazy;
import com.yandex.browser.preferences.PreferencesManager;
import com.yandex.browser.speech.api.SpeechApi;
import com.yandex.browser.speech.api.internal.SpeechApiLanguageResolver;
import com.yandex.browser.tabs.alicereader.BroVoiceReaderManagerWrapper;
import com.yandex.report.ReportBundle;
import com.yandex.report.ReportManager;
import com.yandex.yatagan.Optional;

import java.util.HashMap;

public final class VoiceSearchReportManagerImpl {

    public final Activator mActivator;
    public final PreferencesManager mPreferencesManager;
    public final SpeechApi mSpeechApi;
    /**
     * Overwritten by each logMicrophoneTap call and only read by logVoiceSearchResult, so a result
     * is always tagged with the most recent tap's source.
     */
    public String mVoiceSearchSource;
    public final Optional mVoiceReaderManager;
    public final Lazy mIncognito;

    public VoiceSearchReportManagerImpl(Activator activator, SpeechApi speechApi, Lazy incognito, PreferencesManager preferencesManager, Optional voiceReaderManager) {
        mActivator = activator;
        mSpeechApi = speechApi;
        mIncognito = incognito;
        mPreferencesManager = preferencesManager;
        mVoiceReaderManager = voiceReaderManager;
    }

    public final void logMicrophoneTap(String source) {
        mVoiceSearchSource = source;

        HashMap params = new HashMap();
        // Only assistant value 1 selects the first label; every other value is reported as "voice
        // search".
        params.put("type", mPreferencesManager.getActiveVoiceAssistant() == 1 ? "alice" : "voice search");
        params.put("source", source);
        // The "reader status" key is added only when a voice reader manager is present; otherwise
        // the event carries just type and source.
        if (mVoiceReaderManager.isPresent()) {
            int state = mVoiceReaderManager.isPresent() ? ((BroVoiceReaderManagerWrapper) mVoiceReaderManager.get()).getState() : 3;
            String readerStatus;
            // The reader state maps as follows: 1 gives "play", 2 or 4 give "pause", and any other
            // value, such as 3, gives "off".
            if (state == 1) {
                readerStatus = "play";
            } else if (state == 2 || state == 4) {
                readerStatus = "pause";
            } else {
                readerStatus = "off";
            }
            params.put("reader status", readerStatus);
        }
        ReportManager.getReporter("main").logEvent("microphone tapped", params);
    }

    /**
     * Only result codes 1, 2 and 3 are accepted; any other code throws NullPointerException before
     * anything is logged.
     */
    public final void logVoiceSearchResult(int result) {
        ReportBundle bundle = new ReportBundle();
        bundle.put("source", mVoiceSearchSource);
        String resultValue;
        switch (result) {
            case 1:
                resultValue = "not found";

                break;
            case 2:
                resultValue = "navigate";

                break;
            case 3:
                resultValue = "canceled";

                break;
            default:
                throw new NullPointerException();
        }
        bundle.put("result", resultValue);
        SpeechApiLanguageResolver languageResolver = mSpeechApi.mLanguageResolver;
        String language = mSpeechApi.mAttemptedLanguage;
        // The attempted language takes priority. For example, if no attempt was recorded (null),
        // the resolver's selected locale is reported instead.
        if (language == null) {
            language = languageResolver.mSelectedLocale;
        }
        bundle.put("language", language);
        bundle.put("platform_languages", languageResolver.getAvailableLanguages());
        // The lazy incognito helper is resolved at this point, and its flag is sent as the string
        // "true" or "false".
        bundle.put("incognito", String.valueOf(((IncognitoStateHelperImpl) mIncognito.get()).isIncognito()));

        ReportManager.getReporter("main").logEvent("voice search", bundle);
    }
}
