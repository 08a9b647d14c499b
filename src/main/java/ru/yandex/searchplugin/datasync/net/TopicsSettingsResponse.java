/*
 * Wraps the decoded TopicsSettings as a Result, and isValid reports true even when parsing
 * produced null settings.
 */
package ru.yandex.searchplugin.datasync.net;

import com.yandex.android.websearch.net.Result;

import ru.yandex.searchplugin.datasync.model.TopicsSettings;

public final class TopicsSettingsResponse implements Result {
    public final TopicsSettings mTopicsSettings;

    public TopicsSettingsResponse(TopicsSettings topicsSettings) {
        this.mTopicsSettings = topicsSettings;
    }

    public final boolean isValid() {
        return true;
    }
}
