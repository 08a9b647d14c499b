/*
 * Builds analytics event parameters for summarization UI actions and sends them through
 * MainReporter.logEvent, or through the "main" reporter from ReportManager for the video scroll
 * event. Each report method gathers the same ingredients: the session UUID from the session
 * controller, the page URL, the data type, the article or video view mode from the lazily obtained
 * view-mode provider and, for video, the id and type from the optional video data model. A missing
 * session, video request or URL becomes an empty string instead of null. When a value a report
 * requires is null, the method returns before logging. The class only reads its three injected
 * dependencies, so its methods carry no call-order requirement.
 */
package com.yandex.browser.summarization.report;

import com.yandex.browser.report.MainReporter;
import androidx.camera.camera2.internal.ZoomStateImpl$$ExternalSyntheticOutline0;
import androidx.core.os.OutcomeReceiverKtApp;
import androidx.room.util.DBUtilApp;

import com.yandex.yatagan.Lazy;
import com.yandex.browser.summarization.data.model.SummarizationStateModel;
import com.yandex.browser.summarization.internal.data.model.article.SummarizationStatus;
import com.yandex.browser.summarization.internal.data.model.article.SummarizationStatus$Abort;
import com.yandex.browser.summarization.internal.data.model.article.SummarizationStatus$Done;
import com.yandex.browser.summarization.internal.data.model.article.SummarizationStatus$InProgress;
import com.yandex.browser.summarization.internal.data.model.video.SummarizationVideoData$Request;
import com.yandex.browser.summarization.internal.data.model.video.SummarizationVideoDataModelImpl;
import com.yandex.browser.summarization.internal.session.SummarizationSessionControllerImpl;
import com.yandex.browser.summarization.internal.ui.content.SummarizationActiveViewModeInfoProvider;
import com.yandex.browser.summarization.internal.ui.viewmode.ViewMode;
import com.yandex.browser.utils.NetworkFetchTask$1;
import com.yandex.images.EmptyImageCache;
import com.yandex.report.ReportManager;
import com.yandex.yatagan.Optional;

import java.util.Map;
import java.util.UUID;

import kotlin.Pair;
import kotlin.collections.builders.MapBuilder;

import org.chromium.url.GURL;
import org.chromium.url.GURL$Holder;

import yads.bl0$$ExternalSyntheticLambda0;
import yads.mx$$ExternalSyntheticLambda0;

public final class SummarizationReporter {
    /**
     * Holder of the current session handle whose UUID becomes "session_id"; a null sessionHandle
     * is reported by sessionId as an empty string.
     */
    public final SummarizationSessionControllerImpl sessionIdProvider;
    /**
     * When its value is non-null it is cast to SummarizationVideoDataModelImpl; an absent value
     * makes both the video id and the video type empty strings.
     */
    public final Optional videoDataModel;
    /**
     * Resolved with get() on every view-mode query rather than in the constructor, so the provider
     * is obtained only when a report runs.
     */
    public final Lazy viewModeInfoProvider;

    public SummarizationReporter(SummarizationSessionControllerImpl summarizationSessionControllerImpl, Optional optional, Lazy summarizationActiveViewModeInfoProvider) {
        this.sessionIdProvider = summarizationSessionControllerImpl;
        this.videoDataModel = optional;
        this.viewModeInfoProvider = summarizationActiveViewModeInfoProvider;
    }

    /**
     * Maps the mode through the generated ordinal switch table: table value 1 gives "short" and 2
     * gives "long"; any other value calls bl0$$ExternalSyntheticLambda0.m() and then returns null.
     */
    public final String articleViewModeIfPresent() {
        ViewMode activeArticleViewMode = ((SummarizationActiveViewModeInfoProvider) this.viewModeInfoProvider.get()).getCurrentArticleViewMode();
        // A missing view mode is reported as "short"
        int i = activeArticleViewMode == null ? -1 : SummarizationReporter$WhenMappings.$EnumSwitchMapping$0[activeArticleViewMode.ordinal()];
        if (i == -1 || i == 1) {
            return "short";
        }
        if (i == 2) {
            return "long";
        }
        bl0$$ExternalSyntheticLambda0.m();
        return null;
    }

    /**
     * A null model value, a null request or a null videoId all yield "", otherwise the GURL's
     * valid spec or empty string is returned.
     */
    public final String currentVideoId() {
        GURL videoId = null;
        Object value = this.videoDataModel.value;
        if (value != null) {
            SummarizationVideoData$Request found = ((SummarizationVideoDataModelImpl) value).getRequest();
            if (found != null) {
                videoId = found.videoId;
            }
        }
        if (videoId != null) {
            return videoId.getValidSpecOrEmpty();
        }
        return "";
    }

    /**
     * Parameters shared by the copy and share taps; reportBottomSheetClose builds the same leading
     * keys inline rather than calling this.
     */
    public final Map refreshEventParam(SummarizationStateModel.DataType dataType, GURL gurl) {
        MapBuilder mapBuilder = new MapBuilder();
        mapBuilder.put("session_id", sessionId());
        mapBuilder.put("url", toReportString(gurl));
        mapBuilder.put("summarization type", EmptyImageCache._access$toReportable(dataType));
        // Added for every data type, VIDEO included, and never null for a missing mode because of
        // the "short" fallback.
        mapBuilder.put("format_article", articleViewModeIfPresent());
        if (dataType == SummarizationStateModel.DataType.VIDEO) {
            // Only VIDEO adds video_id, so an ARTICLE map has four keys and a VIDEO map five.
            mapBuilder.put("video_id", currentVideoId());
        }
        return mapBuilder.build();
    }

    /**
     * Reads the handle's this$0 as a UUID; a null handle or a null UUID both give "", so
     * "session_id" is never null.
     */
    public final String sessionId() {
        String uuid = null;
        NetworkFetchTask$1 currentSessionHandle = this.sessionIdProvider.sessionHandle;
        if (currentSessionHandle != null) {
            UUID sessionUuid = (UUID) currentSessionHandle.this$0;
            if (sessionUuid != null) {
                uuid = sessionUuid.toString();
            }
        }
        if (uuid == null) {
            return "";
        }
        return uuid;
    }

    /**
     * A null URL first goes through DBUtilApp.assertsAreIgnored() and is then reported using the
     * shared empty GURL's spec.
     */
    public static String toReportString(GURL gurl) {
        if (gurl == null) {
            DBUtilApp.assertsAreIgnored();
            gurl = GURL$Holder.sEmptyGURL;
        }
        return gurl.getValidSpecOrEmpty();
    }

    /**
     * 0 gives "preview" and 1 gives "video". A missing type gives "". Any other number also gives
     * "", after DBUtilApp.assertsAreIgnored().
     */
    public final String videoSummarizationType() {
        String str;
        Object value = this.videoDataModel.value;
        Integer summarizationType = null;
        if (value != null) {
            SummarizationVideoData$Request found = ((SummarizationVideoDataModelImpl) value).getRequest();
            if (found != null) {
                summarizationType = found.summarizationType;
            }
        }
        if (summarizationType == null) {
            str = "";
        } else if (summarizationType.intValue() == 0) {
            str = "preview";
        } else if (summarizationType.intValue() == 1) {
            str = "video";
        } else {
            DBUtilApp.assertsAreIgnored();
            str = "";
        }
        return str;
    }

    /**
     * Unlike articleViewModeIfPresent, a missing video mode yields null, so each caller must
     * decide whether to drop the key or abort the report.
     */
    public final String videoViewModeIfPresent() {
        String str;
        ViewMode activeVideoViewMode = ((SummarizationActiveViewModeInfoProvider) this.viewModeInfoProvider.get()).getCurrentVideoViewMode();
        if (activeVideoViewMode == null) {
            return null;
        }
        int i = SummarizationReporter$WhenMappings.$EnumSwitchMapping$0[activeVideoViewMode.ordinal()];
        if (i == 1) {
            str = "short";
        } else if (i == 2) {
            str = "long";
        } else {
            bl0$$ExternalSyntheticLambda0.m();
            return null;
        }
        return str;
    }

    /**
     * Common keys are always added; duration, status, server error and close type are added only
     * for ARTICLE. For example ARTICLE with duration 2.5, status Done and a closeType whose table
     * value is 3 logs duration 2.5, a_summarization_status "done" and close_type "pull". A VIDEO
     * close logs just the common keys plus video_id.
     */
    public final void reportBottomSheetClose(SummarizationStateModel.DataType dataType, Float duration, SummarizationStatus summarizationStatus, int closeType, GURL gurl) {
        String sourceString;
        String closeTypeString;
        MapBuilder mapBuilder = new MapBuilder();
        mapBuilder.put("session_id", sessionId());
        mapBuilder.put("url", toReportString(gurl));
        mapBuilder.put("summarization type", EmptyImageCache._access$toReportable(dataType));
        mapBuilder.put("format_article", articleViewModeIfPresent());
        if (dataType == SummarizationStateModel.DataType.VIDEO) {
            mapBuilder.put("video_id", currentVideoId());
        }
        if (dataType == SummarizationStateModel.DataType.ARTICLE) {
            // For ARTICLE a null duration ends the method with no event logged.
            if (duration == null) {
                mx$$ExternalSyntheticLambda0.m$2("Required value was null.");
                return;
            }
            mapBuilder.put("duration", Float.valueOf(duration.floatValue()));
            if (summarizationStatus != null) {
                // Abort is matched by type because it carries an errorMessage, while Done and
                // InProgress are compared against their single instances; any other status returns
                // without logging.
                if (summarizationStatus instanceof SummarizationStatus$Abort) {
                    sourceString = "abort";
                } else if (summarizationStatus.equals(SummarizationStatus$Done.INSTANCE)) {
                    sourceString = "done";
                } else if (summarizationStatus.equals(SummarizationStatus$InProgress.INSTANCE)) {
                    sourceString = "in_progress";
                } else {
                    bl0$$ExternalSyntheticLambda0.m();
                    return;
                }
            } else {
                sourceString = null;
            }
            // A null summarizationStatus leaves sourceString null, which also ends the method
            // without an event.
            if (sourceString == null) {
                mx$$ExternalSyntheticLambda0.m$2("Required value was null.");
                return;
            }
            mapBuilder.put("a_summarization_status", sourceString);
            if (summarizationStatus instanceof SummarizationStatus$Abort) {
                // The server error key appears only for Abort, holding its errorMessage as given.
                mapBuilder.put("a_server_error", ((SummarizationStatus$Abort) summarizationStatus).errorMessage);
            }
            // closeType 0 stands for no close type
            switch (closeType == 0 ? -1 : SummarizationReporter$Companion$WhenMappings.$EnumSwitchMapping$3[ZoomStateImpl$$ExternalSyntheticOutline0.ordinal(closeType)]) {
                case -1:
                    closeTypeString = "other";
                    break;
                case 1:
                    closeTypeString = "background";
                    break;
                case 2:
                    closeTypeString = "pip";
                    break;
                case 3:
                    closeTypeString = "pull";
                    break;
                case 4:
                    closeTypeString = "omnibox";
                    break;
                case 5:
                    closeTypeString = "omni_button";
                    break;
                case 6:
                    closeTypeString = "page_refresh";
                    break;
                case 7:
                    closeTypeString = "menu";
                    break;
                default:
                    bl0$$ExternalSyntheticLambda0.m();
                    return;
            }
            mapBuilder.put("close_type", closeTypeString);
        }
        // Reached for every data type other than ARTICLE without any article checks, and for
        // ARTICLE only after all its required values were found.
        MainReporter.logEvent("summarization close bottom sheet", mapBuilder.build());
    }

    /**
     * Copy and share taps send identical parameters and differ only in the event name.
     */
    public final void reportCopyButtonTap(SummarizationStateModel.DataType dataType, GURL gurl) {
        Map params = refreshEventParam(dataType, gurl);
        MainReporter.logEvent("summarization tap copy button", params);
    }

    public final void reportShareButtonTap(SummarizationStateModel.DataType dataType, GURL gurl) {
        Map params = refreshEventParam(dataType, gurl);
        MainReporter.logEvent("summarization tap share button", params);
    }

    public final void reportVideoBottomSheetScroll(GURL gurl) {
        // Unlike the two methods below, the possibly null format is not checked here but passed as
        // a pair to OutcomeReceiverKtApp.mapOfNotNullValues, and the event goes straight to
        // ReportManager's "main" reporter instead of MainReporter.
        ReportManager.getReporter("main").logEvent("video summarization results scroll", OutcomeReceiverKtApp.mapOfNotNullValues(new Pair[]{new Pair("session_id", sessionId()), new Pair("url", toReportString(gurl)), new Pair("video_id", currentVideoId()), new Pair("type", videoSummarizationType()), new Pair("format", videoViewModeIfPresent())}));
    }

    /**
     * Unlike the scroll event, a null video view mode stops the report, so this event is logged
     * only when a format is known.
     */
    public final void reportVideoSummarizationFormatSelected(GURL gurl) {
        MapBuilder mapBuilder = new MapBuilder();
        mapBuilder.put("url", toReportString(gurl));
        mapBuilder.put("video_id", currentVideoId());
        mapBuilder.put("session_id", sessionId());
        mapBuilder.put("type", videoSummarizationType());
        String format = videoViewModeIfPresent();
        if (format == null) {
            mx$$ExternalSyntheticLambda0.m$2("Required value was null.");
            return;
        }
        mapBuilder.put("format", format);
        MainReporter.logEvent("video summarization format selected", mapBuilder.build());
    }

    /**
     * No "type" key is sent here; keypointNum is forwarded as given and keypointOpen becomes the
     * string "True" or "False", and a null video view mode again stops the report.
     */
    public final void reportVideoSummarizationKeypointFullKeypointShown(String keypointNum, boolean keypointOpen, GURL gurl) {
        MapBuilder mapBuilder = new MapBuilder();
        mapBuilder.put("url", toReportString(gurl));
        mapBuilder.put("video_id", currentVideoId());
        mapBuilder.put("session_id", sessionId());
        String format = videoViewModeIfPresent();
        if (format == null) {
            mx$$ExternalSyntheticLambda0.m$2("Required value was null.");
            return;
        }
        mapBuilder.put("format", format);
        mapBuilder.put("keypoint_num", keypointNum);
        mapBuilder.put("keypoint_open", keypointOpen ? "True" : "False");
        MainReporter.logEvent("video summarization keypoint full keypoint shown", mapBuilder.build());
    }
}
