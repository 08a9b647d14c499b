/*
 * Sends paywall div click and visibility events to an AppMetrica reporter. Both methods take
 * card_id from the view's current div data log id and id from the action's log id expression,
 * evaluated with the resolver passed in. They differ only in the event name. The reporter is
 * fetched from the provider on every event instead of at construction.
 */
package com.yandex.alice.promo.paywall;

import android.view.View;

import com.yandex.div.core.Div2Logger;
import com.yandex.div.core.view2.Div2View;
import com.yandex.div.json.expressions.Expression;
import com.yandex.div.json.expressions.ExpressionResolver;
import com.yandex.div2.DivAction;
import com.yandex.div2.DivData;
import com.yandex.div2.DivVisibilityAction;
import com.yandex.feedsdk.di.Yatagan$FeedSdkComponent$ProviderImpl;

import io.appmetrica.analytics.IReporter;

import kotlin.Pair;
import kotlin.collections.MapsKt;

public final class DivPaywallLogger implements Div2Logger {
    /**
     * Its get result is cast to IReporter on each call.
     */
    public final Yatagan$FeedSdkComponent$ProviderImpl metricaReporterLazy;

    public DivPaywallLogger(Yatagan$FeedSdkComponent$ProviderImpl metricaReporterLazy) {
        this.metricaReporterLazy = metricaReporterLazy;
    }

    @Override // com.yandex.div.core.Div2Logger
    public final void logClick(Div2View view, ExpressionResolver resolver, View target, DivAction div) {
        DivData divData = view.getDivData();
        // When the view has no div data bound, the click is dropped and nothing is reported.
        if (divData != null) {
            Pair<String, Object> pair = new Pair<String, Object>("card_id", divData.logId);
            // Evaluated with the caller's resolver, so any variables in the log id take their
            // values at click time.
            Expression<String> expression = div.getLogId();
            ((IReporter) this.metricaReporterLazy.get()).reportEvent("PAYWALL_DIV2_CLICK", MapsKt.mapOf(pair, new Pair<String, Object>("id", expression.evaluate(resolver))));
        }
    }

    @Override // com.yandex.div.core.Div2Logger
    public final void logViewShown(Div2View view, ExpressionResolver resolver, View target, DivVisibilityAction div) {
        DivData divData = view.getDivData();
        // The same null guard as for clicks: shows on a view without div data are not reported.
        if (divData != null) {
            Pair<String, Object> pair = new Pair<String, Object>("card_id", divData.logId);
            Expression<String> expression = div.getLogId();
            ((IReporter) this.metricaReporterLazy.get()).reportEvent("PAYWALL_DIV2_SHOWN", MapsKt.mapOf(pair, new Pair<String, Object>("id", expression.evaluate(resolver))));
        }
    }
}
