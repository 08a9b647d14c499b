/*
 * Forwards div-kit click and visibility callbacks to the screen's logs provider as named analytics
 * events. Each callback reads the testing-environment flag from the optional common params, takes
 * the view's log id and evaluates the action's log id expression. It then packs these with the
 * fixed flags into a DivProParamsLambda, passing 1 as the last argument for taps and 0 for
 * visibility.
 */
package com.yandex.smartcam.screen.fullscreens;

import android.view.View;

import com.yandex.div.core.Div2Logger;
import com.yandex.div.core.view2.Div2View;
import com.yandex.div.json.expressions.ExpressionResolver;
import com.yandex.div2.DivAction;
import com.yandex.div2.DivVisibilityAction;
import com.yandex.smartcam.analytics.LogsProviderImpl;
import com.yandex.smartcam.analytics.DivProParamsLambda;
import com.yandex.smartcam.screen.SmartCameraScreenLogger;
import com.yandex.smartcamera.divpro.wrapper.DivProCommonParams;

import java.util.Optional;

public final class SmartCameraDivProLogger implements Div2Logger {
    /**
     * Holds DivProCommonParams when present; when it is empty, events report the testing flag as
     * false.
     */
    public final Optional commonParamsOpt;
    public final String[] flags;
    public final SmartCameraScreenLogger screenLogger;

    public SmartCameraDivProLogger(SmartCameraScreenLogger smartCameraScreenLogger, Optional optional, String[] strArr) {
        this.screenLogger = smartCameraScreenLogger;
        this.commonParamsOpt = optional;
        this.flags = strArr;
    }

    public final void logClick(Div2View div2View, ExpressionResolver expressionResolver, View view, DivAction divAction) {
        boolean z;
        // orElse(null) turns an empty optional into null, so the branch below defaults the flag to
        // false.
        DivProCommonParams divProCommonParams = (DivProCommonParams) this.commonParamsOpt.orElse(null);
        if (divProCommonParams != null) {
            z = divProCommonParams.testingEnvEnabled;
        } else {
            z = false;
        }
        String logId = div2View.getLogId();
        // The action's log id is an expression, so it is evaluated against this view's resolver
        // before logging.
        String str = (String) divAction.getLogId().evaluate(expressionResolver);
        LogsProviderImpl logsProvider = this.screenLogger.logsProvider;
        // getClass() throws NullPointerException if the provider is null, so the call fails before
        // any event is built.
        logsProvider.getClass();
        logsProvider.reportEvent("SMARTCAMERA_DIVPRO_tap", new DivProParamsLambda(z, this.flags, logId, str, 1));
    }

    public final void logViewShown(Div2View div2View, ExpressionResolver expressionResolver, View view, DivVisibilityAction divVisibilityAction) {
        boolean z;
        DivProCommonParams divProCommonParams = (DivProCommonParams) this.commonParamsOpt.orElse(null);
        if (divProCommonParams != null) {
            z = divProCommonParams.testingEnvEnabled;
        } else {
            z = false;
        }
        String logId = div2View.getLogId();
        // The visibility action's log id is also an expression and is resolved the same way as in
        // logClick.
        String str = (String) divVisibilityAction.getLogId().evaluate(expressionResolver);
        LogsProviderImpl logsProvider = this.screenLogger.logsProvider;
        logsProvider.getClass();
        logsProvider.reportEvent("SMARTCAMERA_DIVPRO_visibility", new DivProParamsLambda(z, this.flags, logId, str, 0));
    }
}
