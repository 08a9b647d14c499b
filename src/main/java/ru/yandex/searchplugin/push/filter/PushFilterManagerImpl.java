/*
 * Builds the ordered chain of push filters from local preferences, server-supplied uid and tag
 * sources, a per-period limit and a datasync filter. After a push is handled, postProcess records
 * its content id in the same preferences object that the content-id filter was built with.
 * postProcess relies on the constructor having created mContentIdFilter from filtersPreferences,
 * because it casts that filter's provider back to DivBenderOmnibox. The stored id list keeps the
 * newest id last.
 */
package ru.yandex.searchplugin.push.filter;

import android.content.SharedPreferences;
import android.text.TextUtils;

import com.yandex.android.websearch.util.Clock;
import com.yandex.android.websearch.util.Safe;
import com.yandex.yatagan.Lazy;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import ru.yandex.searchplugin.portal.api2.DivBenderOmnibox;
import ru.yandex.searchplugin.push.PushData;
import ru.yandex.searchplugin.push.data.PushCustomData;
import ru.yandex.searchplugin.push.data.PushPrefsParser;
import ru.yandex.searchplugin.service.push.PushPreferencesImpl;
import ru.yandex.searchplugin.settings.UserPreferencesManagerImpl;
import ru.yandex.video.util.ZhdunImpl;

public final class PushFilterManagerImpl {

    public final UidFilter mContentIdFilter;

    /**
     * Filters are kept in insertion order; the constructor adds exactly ten, matching the initial
     * capacity.
     */
    public final ArrayList<PushFilter> mFilters = new ArrayList<>(10);

    public final DivBenderOmnibox mFilterPreferences;

    public PushFilterManagerImpl(PushPreferencesImpl pushPreferences,
                                 DatasyncFilter datasyncFilter,
                                 Lazy serverUidProvider,
                                 Lazy serverTagsProvider,
                                 ZhdunImpl zhdunTagsProvider,
                                 DivBenderOmnibox filtersPreferences,
                                 Lazy portalAccountProvider,
                                 UserPreferencesManagerImpl userPreferencesManager,
                                 Clock clock) {
        mFilterPreferences = filtersPreferences;

        mFilters.add(new ValidFilter(0));
        mFilters.add(new ValidFilter(1));
        mFilters.add(new TagsFilter(pushPreferences, portalAccountProvider, userPreferencesManager));

        mFilters.add(new ValidFilter(2));
        mFilters.add(new UidFilter(filtersPreferences, 2));
        mFilters.add(new PerPeriodFilter(filtersPreferences, clock));

        mFilters.add(new UidFilter(serverUidProvider, 0));
        mFilters.add(new TagsFilter(serverTagsProvider, zhdunTagsProvider, portalAccountProvider, userPreferencesManager));
        // Kept in a field so postProcess can reach its preferences; it is also added to mFilters
        // like the others.
        mContentIdFilter = new UidFilter(filtersPreferences, 1);
        mFilters.add(mContentIdFilter);

        mFilters.add(datasyncFilter);
    }

    public void postProcess(PushData pushData) {
        DivBenderOmnibox contentIdFilterPreferences = (DivBenderOmnibox) mContentIdFilter.mAccountProvider;
        SharedPreferences preferences = (SharedPreferences) contentIdFilterPreferences.data;
        PushCustomData pushCustomData = pushData.mPushCustomData;
        ru.yandex.searchplugin.push.data.PushCustomData$Filters filters = pushCustomData.mFilters;
        // The id inside the filters block takes priority, and the top-level content id is the
        // fallback; if both are null or empty, nothing is recorded.
        String lastContentId = filters == null ? null : filters.mContentId;
        if (TextUtils.isEmpty(lastContentId)) {
            lastContentId = pushCustomData.mContentId;
        }
        if (TextUtils.isEmpty(lastContentId)) {
            return;
        }
        List<String> oldContentIds = PushPrefsParser.read(preferences.getString("CONTENT_IDS", null), PushPrefsParser.ADAPTER_LIST_STRING);
        List<String> newContentIds;
        // A null result from the stored list starts a new one-item list.
        if (oldContentIds == null) {
            newContentIds = Collections.singletonList(lastContentId);
        } else {
            newContentIds = new ArrayList(oldContentIds);
            // Removing before adding moves an existing id to the end instead of duplicating it,
            // e.g. [a, b, c] with b becomes [a, c, b].
            newContentIds.remove(lastContentId);
            newContentIds.add(lastContentId);
            // Each call adds at most one id, so dropping index 0 once trims a 51-item list back to
            // 50 by discarding the oldest.
            if (newContentIds.size() > 50) {
                newContentIds.remove(0);
            }
        }

        // apply() writes the preferences change asynchronously.
        preferences.edit().putString("CONTENT_IDS",  Safe.isEmpty(newContentIds) ? null : PushPrefsParser.ADAPTER_LIST_STRING.toJson(newContentIds)).apply();
    }
}
