/*
 * Forwards DivKit click and visibility callbacks to the screen logger's logs provider as features
 * feed events. Each event carries a test-environment flag, the flags array, the Div2View log id
 * and the action's log id. When the optional common params are absent the test flag is false. A
 * click whose log id is exactly "click_on_widget" also reports a second event with the div log id.
 */
package com.yandex.smartcam.screen.featuresfeed;

import android.view.View;

import com.yandex.div.core.Div2Logger;
import com.yandex.div.core.view2.Div2View;
import com.yandex.div.json.expressions.ExpressionResolver;
import com.yandex.div2.DivAction;
import com.yandex.div2.DivVisibilityAction;
import com.yandex.smartcam.analytics.BaseLogsProviderExternalSyntheticLambda1;
import com.yandex.smartcam.analytics.LogsProviderImpl;
import com.yandex.smartcam.analytics.DivProParamsLambda;
import com.yandex.smartcam.screen.SmartCameraScreenLogger;
import com.yandex.smartcamera.divpro.wrapper.DivProCommonParams;

import java.util.Optional;

public final class FeaturesFeedV2DivProLogger implements Div2Logger {
    public final SmartCameraScreenLogger screenLogger;
    public final Optional<DivProCommonParams> commonParamsOpt;
    public final String[] flags;

    public FeaturesFeedV2DivProLogger(
            SmartCameraScreenLogger screenLogger,
            Optional<DivProCommonParams> commonParamsOpt,
            String[] flags
    ) {
        this.screenLogger = screenLogger;
        this.commonParamsOpt = commonParamsOpt;
        this.flags = flags;
    }

    // region Div2Logger

    @Override
    public void logClick(
            Div2View div2View,
            ExpressionResolver resolver,
            View view,
            DivAction action
    ) {
        // The log id is an expression, so it is evaluated with the given resolver to get its
        // current value.
        String logId = action.getLogId().evaluate(resolver);

        String divId = div2View.getLogId();

        DivProCommonParams commonParams = commonParamsOpt.orElse(null);
        // False both when the Optional is empty and when testing is disabled.
        boolean isTest = commonParams != null && commonParams.testingEnvEnabled;

        LogsProviderImpl logsProvider = screenLogger.logsProvider;
        logsProvider.reportEvent(
                "SMARTCAMERA_FEATURES_FEED_DIVPRO_tap",
                new DivProParamsLambda(isTest, flags, divId, logId, 3)
        );

        // Logging img recognition events
        if ("click_on_widget".equals(logId)) {
            // Calling equals on the literal means a null log id simply skips this event instead of
            // throwing.
            screenLogger.logsProvider.reportEvent(
                    "IMAGE_SEARCH_SMART_FEATURES_FEED_ITEM_CLICKED",
                    new BaseLogsProviderExternalSyntheticLambda1(divId, 23)
            );
        }
    }

    @Override
    public void logViewShown(
            Div2View div2View,
            ExpressionResolver resolver,
            View view,
            DivVisibilityAction action
    ) {
        DivProCommonParams commonParams = commonParamsOpt.orElse(null);
        boolean isTest = commonParams != null && commonParams.testingEnvEnabled;
        // The same Div2View log id that logClick sends as divId, here under another name.
        String serial = div2View.getLogId();
        String logId = action.getLogId().evaluate(resolver);

        screenLogger.logsProvider.reportEvent(
                "SMARTCAMERA_FEATURES_FEED_DIVPRO_visibility",
                new DivProParamsLambda(isTest, flags, serial, logId, 2)
        );
    }

    // endregion Div2Logger
}
