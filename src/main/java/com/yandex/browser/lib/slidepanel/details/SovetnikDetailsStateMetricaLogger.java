/*
 * Collects the base analytics fields for a details view state into an insertion-ordered map, so
 * url comes before page_type whenever both are present.
 */
package com.yandex.browser.lib.slidepanel.details;

import java.util.LinkedHashMap;

import org.chromium.content_public.browser.WebContents;
import org.chromium.url.GURL;

public final class SovetnikDetailsStateMetricaLogger {
    public static LinkedHashMap baseLogsInfo(DetailsViewState state) {
        LinkedHashMap linkedHashMap = new LinkedHashMap();
        WebContents webContents = state.getFrom().getWebContents();
        GURL lastCommittedUrl = webContents == null ? null : webContents.getLastCommittedUrl();
        String lastCommittedUrlSpec = lastCommittedUrl == null ? null : lastCommittedUrl.getSpec();
        // The url key is left out when the source has no web contents, no committed URL or no
        // spec, while page_type is always written.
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
