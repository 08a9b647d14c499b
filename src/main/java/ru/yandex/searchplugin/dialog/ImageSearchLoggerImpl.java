/*
 * Records image search analytics through the app's LogsProvider. A start action (camera, external
 * share or crop) opens a new mobile session id, which is kept in a field. QR show and QR action
 * events are forwarded with that id only once such a session exists, while every other action, and
 * any event before the first start, is dropped.
 */
package ru.yandex.searchplugin.dialog;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.yandex.android.common.logger.Log;
import com.yandex.android.log.LogsProvider;
import com.yandex.android.websearch.stats.LogRef$RequestId;
import com.yandex.android.websearch.stats.LogRef$SessionId;
import com.yandex.imagesearch.reporting.ImageSearchLogger;

import flex.command.Command;

import java.util.LinkedHashMap;
import java.util.Map;

import org.jetbrains.annotations.NotNull;

import ru.yandex.se.scarab.api.common.RequestId;
import ru.yandex.se.scarab.api.common.ScarabObjectCreationException;

public final class ImageSearchLoggerImpl implements ImageSearchLogger {

    /**
     * Null until the first start action; each later start action replaces it with a new id.
     */
    @Nullable
    public RequestId mMobileSessionId;

    public ImageSearchLoggerImpl() {
    }

    @Override
    public final void logError(@NonNull LinkedHashMap params) {
        if (Log.isEnabled()) {
            final String error = (String) params.get("error");
        }

    }

    @Override
    public final void logEvent(@NotNull String action, @NotNull Map params) {
        if ("IMAGE_SEARCH_STARTED_CAMERA".equals(action)
                || "IMAGE_SEARCH_STARTED_EXTERNAL_SHARE".equals(action)
                || "IMAGE_SEARCH_STARTED_CROP".equals(action)) {
            final String requestId = new LogRef$RequestId(new LogRef$SessionId()).toString();
            RequestId sessionId;
            try {
                // If building the id with the first argument true throws
                // ScarabObjectCreationException, it is built again with false from the same
                // request id string.
                sessionId = new RequestId(true, requestId, 7);
            } catch (ScarabObjectCreationException e) {
                sessionId = new RequestId(false, requestId, 7);
            }
            mMobileSessionId = sessionId;
        } else if (mMobileSessionId != null) {
            final LogsProvider logsProvider = Command.getLogsProvider();

            if ("IMAGE_SEARCH_QR_SHOW".equals(action)) {
                // Missing params become an empty string: qrType accepts any object through
                // toString, while the other three values pass only if they are Strings, so for
                // example an Integer under qrActions is logged as an empty string.
                final Object qrType = params.get("qrType");
                final Object qrPrimaryText = params.get("qrPrimaryText");
                final Object qrSecondaryText = params.get("qrSecondaryText");
                final Object qrActions = params.get("qrActions");
                logsProvider.logQrRecognition(
                        mMobileSessionId,
                        qrType == null ? "" : qrType.toString(),
                        qrPrimaryText instanceof String ? (String) qrPrimaryText : "",
                        qrSecondaryText instanceof String ? (String) qrSecondaryText : "",
                        qrActions instanceof String ? (String) qrActions : ""
                );
            } else if ("IMAGE_SEARCH_QR_ACTION".equals(action)) {
                final Object additionalInfo = params.get("additionalInfo");
                logsProvider.logQrAction(mMobileSessionId,
                        additionalInfo instanceof String ? (String) additionalInfo : "");
            }
        }
    }
}
