package com.yandex.browser.lib.slidepanel.details;

import flex.utils.android.DimensionKt;

import java.util.LinkedHashMap;

public final class SovetnikDetailsStateMetricaLogger {
    /**
     * Adds url only when a committed url exists. A null page type is logged as "empty". Insertion
     * order keeps url first.
     */
    public static LinkedHashMap baseLogsInfo(DetailsViewState state) {
        LinkedHashMap linkedHashMap = new LinkedHashMap();
        String lastCommittedUrlSpec = DimensionKt.getLastCommittedUrlSpec(state.getFrom().getWebContents());
        if (lastCommittedUrlSpec != null) {
            linkedHashMap.put("url", lastCommittedUrlSpec);
        }
        String pageType = state.getPageType();
        if (pageType == null) {
            pageType = "empty";
        }
        linkedHashMap.put("page_type", pageType);
        return linkedHashMap;
    }
}
