/*
 * Silences a push when a push with the same topic was shown less than the topic's minimum period
 * ago. Show times are read from SharedPreferences under a key built from the push topic, as a JSON
 * list of epoch milliseconds. This class only reads that list and never writes it.
 */
package ru.yandex.searchplugin.push.filter;

import android.content.SharedPreferences;

import com.yandex.android.websearch.util.Clock;
import com.yandex.android.websearch.util.Safe;

import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import ru.yandex.searchplugin.portal.api2.DivBenderOmnibox;
import ru.yandex.searchplugin.push.PushData;
import ru.yandex.searchplugin.push.data.PushCustomData;
import ru.yandex.searchplugin.push.data.PushPrefsParser;

public final class PerPeriodFilter implements PushFilter {

    public final Clock mClock;
    public final DivBenderOmnibox mPerPeriodPreferences;

    public PerPeriodFilter(DivBenderOmnibox perPeriodPreferences, Clock clock) {
        mPerPeriodPreferences = perPeriodPreferences;
        mClock = clock;
    }

    @Override
    public FilterResult filter(PushData pushData) {
        PushCustomData pushCustomData = pushData.mPushCustomData;
        ru.yandex.searchplugin.push.data.PushCustomData$Filters filters = pushCustomData.mFilters;
        Integer onePerPeriodMinutes = filters == null ? null : filters.mOnePerPeriodMinutes;
        String topicPush = pushCustomData.mTopicPush;
        // Without a period or a topic there is nothing to compare, so the push is shown.
        if (onePerPeriodMinutes == null || topicPush == null) {
            return FilterResult.SHOW;
        }
        List<Long> pushes = PushPrefsParser.read(((SharedPreferences) mPerPeriodPreferences.data)
                        .getString("LAST_SHOWN_PUSHES_BY_TOPIC_" + topicPush, null),
                PushPrefsParser.ADAPTER_LIST_LONG);
        long lastPushTimeMillis;
        if (!Safe.isEmpty(pushes)) {
            // The last list element is taken as the latest show time.
            lastPushTimeMillis = pushes.get(pushes.size() - 1);
        } else {
            // With no history the age becomes the full current time, far above any period, so the
            // push is shown.
            lastPushTimeMillis = 0L;
        }
        long currentTimeMillis = System.currentTimeMillis();
        // A stored time in the future, such as after the device clock moved back, is not counted
        // against the push.
        if (lastPushTimeMillis > currentTimeMillis) {
            return FilterResult.SHOW;
        }
        long periodDurationMillis = TimeUnit.MINUTES.toMillis(onePerPeriodMinutes);
        long pushAgeMillis = currentTimeMillis - lastPushTimeMillis;
        // For a 60 minute period the limit is 3,600,000 ms; a push shown 25 minutes ago has age
        // 1,500,000 ms, so this one is silenced with "[25] minutes ago, min period is [60]".
        if (pushAgeMillis < periodDurationMillis) {
            String comment = String.format(Locale.US, "Previous push was shown [%d] minutes ago, min period is [%d]",
                    pushAgeMillis / 60000L, onePerPeriodMinutes);
            return FilterResult.silence("Already have shown push in this period", comment);
        }
        return FilterResult.SHOW;
    }
}
