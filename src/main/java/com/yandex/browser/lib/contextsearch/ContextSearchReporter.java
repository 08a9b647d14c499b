/*
 * Holds the main reporter for context-search bottom sheet events and builds their parameters.
 * prepareParams puts method and reason into an insertion-ordered map and adds the suggest text
 * only for suggest-click reasons.
 */
package com.yandex.browser.lib.contextsearch;

import com.yandex.browser.config.ConfigCore;
import com.yandex.browser.config.FabTabFeature;
import com.yandex.browser.config.Features;
import com.yandex.browser.incognito.IncognitoStateHelperImpl;
import com.yandex.browser.ui.OrientationController;
import com.yandex.report.AbstractReporter;
import com.yandex.report.ReportManager;
import com.yandex.yatagan.Optional;

import java.util.LinkedHashMap;

import kotlin.Pair;
import kotlin.collections.MapsKt;

public final class ContextSearchReporter {
    /**
     * Looked up from ReportManager under the name "main" at construction; the bottom sheet
     * controller logs through this field directly.
     */
    public final AbstractReporter reporter = ReportManager.getReporter("main");
    public final IncognitoStateHelperImpl incognitoStateHelper;
    public final Optional preferenceProvider;
    public final OrientationController orientationController;
    public final boolean respectIncognito;

    public ContextSearchReporter(IncognitoStateHelperImpl incognitoStateHelper, Optional preferenceProvider,
            OrientationController orientationController) {
        this.incognitoStateHelper = incognitoStateHelper;
        this.preferenceProvider = preferenceProvider;
        this.orientationController = orientationController;
        FabTabFeature feature = Features.CONTEXT_SEARCH_SERP;
        // Read once at construction from the SERP feature's respect_incognito parameter,
        // defaulting to true.
        this.respectIncognito = ConfigCore.getParam_gJ3kvFI(feature, "respect_incognito", true);
    }

    /**
     * Keys come out in insertion order: method, reason, then text if present. For example, SHOW
     * with a suggest-click reason whose text is "cat" gives {method=SHOW, reason=<its string>,
     * text=cat}. The cast relies on Kotlin's mutableMapOf returning a LinkedHashMap.
     */
    public static LinkedHashMap prepareParams(String method, BottomSheetStateChangeReason reason) {
        Pair[] pairs = new Pair[2];
        pairs[0] = new Pair<>("method", method);
        String stringReason = reason.getStringReason();
        pairs[1] = new Pair<>("reason", stringReason);
        LinkedHashMap params = (LinkedHashMap) MapsKt.mutableMapOf(pairs);
        ContextSearchBottomSheetStateChangeBySuggestClickReason suggestClickReason;
        if (reason instanceof ContextSearchBottomSheetStateChangeBySuggestClickReason) {
            suggestClickReason = (ContextSearchBottomSheetStateChangeBySuggestClickReason) reason;
        } else {
            suggestClickReason = null;
        }
        if (suggestClickReason != null) {
            params.put("text", suggestClickReason.getText());
        }
        return params;
    }
}
