/*
 * Immutable result of a content query for a page. It holds display text, URLs, review and comment
 * counts, cookies, the transition table used by StateMachineOperationBase, and per-panel-state
 * parameters. The constructor stores each argument as given, with no checks. The only logic is the
 * panel height lookup, which returns -1 as its "no override" value.
 */
package com.yandex.browser.inside.model;

import com.yandex.browser.inside.net.InsideQueryWebsiteRating;
import com.yandex.browser.inside.view.InsidePanelState;
import com.yandex.browser.lib.tab.sync.TabSyncerReporter;

import java.util.EnumMap;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class InsideData {
    public final int commentsCount;
    public final String flexUrl;
    public final String insideContentUrl;
    public final InsideQueryWebsiteRating insideQuery;
    public final int loadStrategy;
    /**
     * Keyed by InsidePanelState, with BasicStateParameters values, as getPanelHeightOverride reads
     * it.
     */
    public final Map mBasicStateParams;
    public final Map mExtraCookies;
    public final Map mModelStateMappings;
    public final Integer negativeReviewsCount;
    public final Integer positiveReviewsCount;
    public final RatingInfo ratingInfo;
    public final String responseId;
    /**
     * StateMachineOperationBase looks up transitions in this table.
     */
    public final TabSyncerReporter stateMachine;
    public final List summary;
    public final String teaserTitle;

    public InsideData(
            InsideQueryWebsiteRating query,
            String url,
            String flexUrl,
            String teaserTitle,
            List summary,
            TabSyncerReporter stateMachine,
            int loadStrategy,
            String responseId,
            Map extraCookies,
            HashMap modelStateMappings,
            EnumMap basicStateParams,
            int commentsCount,
            Integer positiveReviewsCount,
            Integer negativeReviewsCount,
            RatingInfo ratingInfo
    ) {
        this.insideQuery = query;
        this.insideContentUrl = url;
        this.flexUrl = flexUrl;
        this.teaserTitle = teaserTitle;
        this.summary = summary;
        this.stateMachine = stateMachine;
        this.loadStrategy = loadStrategy;
        this.responseId = responseId;
        this.mExtraCookies = extraCookies;
        this.mModelStateMappings = modelStateMappings;
        this.mBasicStateParams = basicStateParams;
        this.commentsCount = commentsCount;
        this.positiveReviewsCount = positiveReviewsCount;
        this.negativeReviewsCount = negativeReviewsCount;
        this.ratingInfo = ratingInfo;
    }

    public final int getPanelHeightOverride(InsidePanelState panelState) {
        BasicStateParameters stateParams = (BasicStateParameters) mBasicStateParams.get(panelState);
        // A state with no entry yields -1. A state whose entry has overridePanelHeight 300 yields
        // 300.
        return stateParams == null ? -1 : stateParams.overridePanelHeight;
    }
}
