/*
 * Forwards voice dialog events to a LogsProvider that is resolved lazily through a
 * LazyComponentHolder on first use. Each event's identifiers come from the params map.
 */
package com.yandex.app.report;

import com.google.common.math.LongMath;
import com.yandex.alicekit.core.lazy.LazyComponentHolder;
import com.yandex.android.log.LogsProvider;
import com.yandex.browser.tabs.AutotestsDelegateStub;

import java.util.Map;

import org.apache.commons.io.IOUtils$$ExternalSyntheticLambda0;

public final class SearchAppReporter {
    public final AutotestsDelegateStub mAutotestsDelegate;

    public final LazyComponentHolder mLogsProvider = LongMath.lazy(new IOUtils$$ExternalSyntheticLambda0(4));

    public SearchAppReporter(AutotestsDelegateStub observer) {
        mAutotestsDelegate = observer;
    }

    public final void logVoiceDialogEvent(String eventName, Map params) {
        // Keys missing from params become the text "null", since String.valueOf turns a null value
        // into that string.
        String dialogId = String.valueOf(params.get("dialog_id"));
        String requestId = String.valueOf(params.get("request_id"));
        String additionalInfo = String.valueOf(params.get("additional_info"));
        LogsProvider logsProvider = (LogsProvider) mLogsProvider.get();
        logsProvider.logVoiceDialogEvent(eventName, dialogId, requestId, additionalInfo);
    }
}
