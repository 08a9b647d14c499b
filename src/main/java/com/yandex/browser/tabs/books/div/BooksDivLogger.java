/*
 * Reports div clicks and visibility events to the "main" reporter, tagging each with the card's
 * log id and the action's evaluated log id. Both methods follow the same steps, and neither
 * reports anything when the view holds no data.
 */
package com.yandex.browser.tabs.books.div;

import kotlin.collections.MapsKt;
import android.view.View;

import com.yandex.div.core.Div2Logger;
import com.yandex.div.core.view2.Div2View;
import com.yandex.div.json.expressions.ExpressionResolver;
import com.yandex.div2.DivAction;
import com.yandex.div2.DivData;
import com.yandex.div2.DivVisibilityAction;
import com.yandex.report.AbstractReporter;
import com.yandex.report.ReportManager;

import kotlin.Pair;

public final class BooksDivLogger implements Div2Logger {
    @Override // com.yandex.div.core.Div2Logger
    public final void logClick(Div2View div2View, ExpressionResolver expressionResolver, View view, DivAction divAction) {
        // Without loaded data there is no card id, so the click is dropped rather than logged.
        DivData divData = div2View.getDivData();
        if (divData != null) {
            // The log id is an expression, so it is resolved against the view's resolver first.
            String actionLogId = (String) divAction.getLogId().evaluate(expressionResolver);
            AbstractReporter reporter = ReportManager.getReporter("main");
            String cardId = divData.logId;
            reporter.logEvent("BOOKS_DIV2_CLICK", MapsKt.mapOf(new Pair("card_id", cardId), new Pair("id", actionLogId)));
        }
    }

    @Override // com.yandex.div.core.Div2Logger
    public final void logViewShown(Div2View div2View, ExpressionResolver expressionResolver, View view, DivVisibilityAction divVisibilityAction) {
        DivData divData = div2View.getDivData();
        if (divData != null) {
            String actionLogId = (String) divVisibilityAction.getLogId().evaluate(expressionResolver);
            AbstractReporter reporter = ReportManager.getReporter("main");
            String cardId = divData.logId;
            // Same two-key payload as a click, under a separate event name.
            reporter.logEvent("BOOKS_DIV2_SHOWN", MapsKt.mapOf(new Pair("card_id", cardId), new Pair("id", actionLogId)));
        }
    }
}
