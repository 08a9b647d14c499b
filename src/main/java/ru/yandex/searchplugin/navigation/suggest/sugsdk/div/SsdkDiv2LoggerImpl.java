/*
 * Turns div click actions into analytics events, choosing one of two reporting paths by the
 * integer given to the constructor. The provider is stored as a plain Object and cast in each
 * branch, so its runtime type must match the selector: a LogsProvider for 0 and a LogsProviderImpl
 * for any other value, or the cast throws ClassCastException. Branch 0 builds a slash-joined UI
 * touch event name. The other branch reads balloon data tagged on the view and reports a tap event
 * carrying those fields.
 */
package ru.yandex.searchplugin.navigation.suggest.sugsdk.div;

import android.net.Uri;
import android.view.View;

import com.yandex.android.log.LogsProvider;
import com.yandex.div.core.Div2Logger;
import com.yandex.div.core.view2.Div2View;
import com.yandex.div.json.expressions.ExpressionResolver;
import com.yandex.div2.DivAction;
import com.yandex.smartcam.analytics.LogsProviderImpl;
import com.yandex.smartcam.analytics.LogsProviderImpl$$ExternalSyntheticLambda26;
import com.yandex.smartcamera.search.detection.DetectedObject;
import com.yandex.smartcamera.search.info.DivObjectInfo;
import com.yandex.yazeka.R;

import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function1;

public final class SsdkDiv2LoggerImpl implements Div2Logger {
    // 0: suggest rich div logger, otherwise: smart camera balloon logger
    public final int classId;
    public final Object logsProvider;

    public SsdkDiv2LoggerImpl(Object logsProvider, int classId) {
        this.classId = classId;
        this.logsProvider = logsProvider;
    }

    @Override // com.yandex.div.core.Div2Logger
    public final void logClick(Div2View div2View, ExpressionResolver expressionResolver, View view, DivAction divAction) {
        switch (this.classId) {
            case 0: {
                // The action's log id is evaluated with the view's own resolver, not the resolver
                // passed in; the other branch uses the passed one.
                String actionLogId = (String) divAction.getLogId().evaluate(div2View.getExpressionResolver());
                // For example, view log id "card" and action log id "open" give
                // "SUGGEST/ssdk/rich_div/card/open".
                String event = "SUGGEST/ssdk/rich_div/" + div2View.getLogId() + "/" + actionLogId;
                ((LogsProvider) this.logsProvider).logUiTouchEvent(event, null);
                return;
            }
            default: {
                Object infoTag = div2View.getTag(R.id.smartcamera_div_balloon_info_tag);
                // A missing tag or one of another type yields null here, and every field read from
                // it below then falls back to null instead of throwing.
                DivObjectInfo divObjectInfo = infoTag instanceof DivObjectInfo ? (DivObjectInfo) infoTag : null;
                Object objectTag = div2View.getTag(R.id.smartcamera_div_balloon_object_tag);
                DetectedObject detectedObject = objectTag instanceof DetectedObject ? (DetectedObject) objectTag : null;
                div2View.getTag(R.id.smartcamera_div_balloon_log_data);
                LogsProviderImpl logsProviderImpl = (LogsProviderImpl) this.logsProvider;
                String logId = detectedObject != null ? detectedObject.getLogId() : null;
                String logType = divObjectInfo != null ? divObjectInfo.logType : null;
                String cbirId = divObjectInfo != null ? divObjectInfo.cbirId : null;
                String title = divObjectInfo != null ? divObjectInfo.title : null;
                String detectorType = detectedObject != null ? detectedObject.detectorType : null;
                String className = detectedObject != null ? detectedObject.className : null;
                String subtype = divObjectInfo != null ? divObjectInfo.subtype : null;
                String actionLogId = (String) divAction.getLogId().evaluate(expressionResolver);
                Uri uri = divAction.getUrl() != null ? (Uri) divAction.getUrl().evaluate(expressionResolver) : null;
                // String.valueOf turns a missing URL into the text "null", so url itself is never
                // null.
                String url = String.valueOf(uri);
                String logInfo = divObjectInfo != null ? divObjectInfo.logInfo : null;
                // The values are passed by position, followed by an empty map and 0, so reordering
                // them changes which value lands in which slot of the event.
                logsProviderImpl.reportEvent("IMAGE_SEARCH_SMART_BALOON_TAP",
                        (Function1) new LogsProviderImpl$$ExternalSyntheticLambda26(cbirId, logId, title, detectorType,
                                className, logType, subtype, actionLogId, url, logInfo, MapsKt.emptyMap(), 0));
                return;
            }
        }
    }
}
