/*
 * Pairs a session data value with a Function0 callback. Both are stored as given, and the callback
 * is never invoked here.
 */
package com.yandex.browser.summarization.internal.session;

import com.yandex.browser.summarization.internal.data.model.SummarizationData$Session;

import kotlin.jvm.functions.Function0;

public final class SessionStageData {
    public final SummarizationData$Session data;
    public final Function0 transfer;

    public SessionStageData(SummarizationData$Session data, Function0 transfer) {
        this.data = data;
        this.transfer = transfer;
    }
}
