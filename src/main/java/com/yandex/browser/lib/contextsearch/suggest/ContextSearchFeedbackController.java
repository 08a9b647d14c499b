/*
 * Holds context-search suggest feedback state: folder and tab identifiers, the last query
 * parameters and the last shown suggests, plus a suggest length limit fixed at construction.
 */
package com.yandex.browser.lib.contextsearch.suggest;

import com.yandex.browser.config.ConfigCore;
import com.yandex.browser.config.FabTabFeature;
import com.yandex.browser.config.Features;
import com.yandex.browser.id.UuidProvider;
import com.yandex.yatagan.Lazy;
import com.yandex.suggest.SuggestsContainer;

import java.util.UUID;

import kotlin.Pair;

public final class ContextSearchFeedbackController {
    public final int MAX_SUGGEST_LEN;
    public UUID folderId;
    public Pair lastQueryParams;
    public SuggestsContainer lastShownSuggests;
    public UUID tabId;
    public final Lazy tabPageFacade;
    public final UuidProvider uuidProvider;

    public ContextSearchFeedbackController(UuidProvider uuidProvider, Lazy tabPageFacade) {
        this.uuidProvider = uuidProvider;
        this.tabPageFacade = tabPageFacade;
        FabTabFeature fabTabFeature = Features.CONTEXT_SEARCH_SERP;
        fabTabFeature.getClass();
        // Reads max_chars_count from the context-search SERP feature with a default of 4000, and
        // Math.min caps it at 4000: a configured 6000 gives 4000, while 1200 stays 1200.
        this.MAX_SUGGEST_LEN = Math.min(4000, ConfigCore.getParam_kN8jCws(fabTabFeature, "max_chars_count", 4000));
    }
}
