/*
 * Keeps the collaborators a remote history repository works with (a request executor, an internal
 * report manager and a logger) and resolves the protobuf content type into an OkHttp MediaType
 * once, at construction, so later requests can reuse that one instance.
 */
package com.yandex.alice.history.core;

import com.yandex.alice.icon.Logger;
import com.yandex.browser.speech.alice.report.AliceInternalReportManager;

import java.util.regex.Pattern;

import okhttp3.MediaType;

import ru.rustore.sdk.appupdate.SdkUtils;

public final class HistoryRemoteRepositoryImpl {
    public final AliceInternalReportManager logger;
    public final Logger monitoring;
    public final HistoryRemoteRepositoryImpl$HistoryRequestExecutor historyRequestExecutor;
    public final MediaType mediaType;

    public HistoryRemoteRepositoryImpl(HistoryRemoteRepositoryImpl$HistoryRequestExecutor payloadRetriever, AliceInternalReportManager aliceInternalReportManager, Logger monitoring) {
        this.historyRequestExecutor = payloadRetriever;
        this.logger = aliceInternalReportManager;
        this.monitoring = monitoring;
        Pattern pattern = SdkUtils.TYPE_SUBTYPE;
        MediaType mediaType2 = null;
        try {
            mediaType2 = SdkUtils.get("application/x-protobuf");
        } catch (IllegalArgumentException exception) {
            // A rejected type string leaves mediaType null instead of failing construction, so
            // users of the field must allow for null.
            mediaType2 = null;
        }
        this.mediaType = mediaType2;
    }
}
