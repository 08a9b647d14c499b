/*
 * Decides which description an autocomplete match shows: the match's own text, a debug override,
 * or an empty string when a rule hides it. The two config values are read once, when the instance
 * is built. The search engine wrapper is asked on every call. A change of default engine therefore
 * applies at once, while a flag change needs a new instance.
 */
package com.yandex.browser.sentry.panels.autocomplete.phone;

import androidx.annotation.NonNull;

import com.yandex.android.common.logger.Log;
import com.yandex.browser.autocomplete.ChromiumMatchData;
import com.yandex.browser.config.ConfigCore;
import com.yandex.browser.config.Features;
import com.yandex.browser.search.SearchEnginesManagerWrapper;

import flex.utils.android.DimensionKt;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public final class WhatYouTypedMatchFilter {
    /**
     * These match types lose their description while search hints are on, unless the match has a
     * fact or wizard content. The set cannot be changed after static init.
     */
    public static final Set<Integer> SEARCH_NON_SWYT_TYPES;
    public final boolean mShowSearchDescriptions = ConfigCore.getParam_gJ3kvFI(Features.ALICE_IN_BRO_SUGGEST, "show_search_hints", false);
    public final ArrayList<ChromiumMatchData> mMatches = new ArrayList<>();
    public final String mForcedAwytDescription = ConfigCore.getParam_ErsxzFM(Features.ALICE_IN_BRO_SUGGEST, "debug_forced_awyt_hint", "");
    public final SearchEnginesManagerWrapper mSearchEngineManager;

    static {
        int[] types = {8, 7, 11, 9, 24, 13, 12, 41, 31};
        Set<Integer> typesSet = new HashSet();

        for(int t: types) {
            typesSet.add(t);
        }

        SEARCH_NON_SWYT_TYPES = Collections.unmodifiableSet(typesSet);
    }

    public WhatYouTypedMatchFilter(@NonNull SearchEnginesManagerWrapper searchEngineManager) {
        this.mSearchEngineManager = searchEngineManager;
    }

    public String filterDescription(@NonNull ChromiumMatchData match) {
        final int type = match.matchType;
        String desc = match.description;
        // A blank description short-circuits every rule, including the debug override below.
        if (DimensionKt.isEmpty(desc)) {
            return "";
        } else {
            // The override applies only to type 44, and only when the match already has a
            // description.
            if (type == 44 && !DimensionKt.isEmpty(this.mForcedAwytDescription)) {
                return this.mForcedAwytDescription;
            }

            // This groups as type 0, or type 6 while hints are off. So type 6 keeps its text when
            // show_search_hints is true, unless another rule hides it.
            boolean filteredAsUrl = type == 0 || type == 6 && !this.mShowSearchDescriptions;
            // Type 8 keeps its text only while Yandex is the selected search engine.
            boolean filteredAsNoYandexDefaultSearch = type == 8 && !this.mSearchEngineManager.isYandexSearchSelected();
            // For example, type 9 with hints on, no fact and empty wizard content returns "". The
            // same match with a fact keeps its description.
            boolean filteredAsTypeForSearchHint = this.mShowSearchDescriptions && SEARCH_NON_SWYT_TYPES.contains(type) && !match.hasFact && DimensionKt.isEmpty(match.wizardContent);
            if (filteredAsUrl || filteredAsNoYandexDefaultSearch || filteredAsTypeForSearchHint) {
                if (Log.isEnabled() && !DimensionKt.isEmpty(desc)) {
                    MessageFormat.format("FILTERED for type {1} description - {0} , match - {2}", new Object[]{desc, type, match});
                }

                desc = "";
            }

            return desc;
        }
    }
}
