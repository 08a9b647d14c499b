/*
 * Implements the div visibility logging hook by sending a beacon. When a visibility action's URL
 * expression evaluates to a URI, that URI is queued on the SendBeaconManager, with a Referer
 * header added when the action has a referer expression.
 */
package ru.yandex.searchplugin.dialog;

import android.net.Uri;
import android.view.View;

import coil.request.CachePolicy$EnumUnboxingLocalUtility;

import com.yandex.android.beacon.SendBeaconManager;
import com.yandex.div.core.Div2Logger;
import com.yandex.div.core.view2.Div2View;
import com.yandex.div.json.expressions.Expression;
import com.yandex.div.json.expressions.ExpressionResolver;
import com.yandex.div2.DivVisibilityAction;

import java.util.Map;

import kotlin.collections.MapsKt;

public final class Div2LoggerImpl implements Div2Logger {

    public final SendBeaconManager sendBeaconManager;

    public Div2LoggerImpl(SendBeaconManager sendBeaconManager) {
        this.sendBeaconManager = sendBeaconManager;
    }

    @Override // com.yandex.div.core.Div2Logger
    public final void logViewShown(Div2View div2View, ExpressionResolver expressionResolver, View view, DivVisibilityAction divVisibilityAction) {
        // The URL is evaluated with the resolver passed in, while the referer below uses the
        // view's own resolver. When there is no URL, nothing is sent, even if a referer is set.
        Expression expression = divVisibilityAction.getUrl();
        Uri uri = expression != null ? (Uri) expression.evaluate(expressionResolver) : null;
        if (uri != null) {
            // Starts as an empty header map, so the beacon is still queued with no headers when
            // the action has no referer.
            Map map = MapsKt.emptyMap();
            Expression expression2 = divVisibilityAction.getReferer();
            if (expression2 != null) {
                map = CachePolicy$EnumUnboxingLocalUtility.m_2("Referer", ((Uri) expression2.evaluate(div2View.getExpressionResolver())).toString());
            }
            this.sendBeaconManager.addUrl(uri, map, null);
        }
    }
}
