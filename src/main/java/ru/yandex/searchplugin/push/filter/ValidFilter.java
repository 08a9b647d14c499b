/*
 * Applies one of three simple checks chosen by the variant: the push must be well formed (0), must
 * not be silent (1), or, for any other variant, the device time zone must match the one the filter
 * names.
 */
package ru.yandex.searchplugin.push.filter;

import android.text.TextUtils;

import java.util.TimeZone;

import ru.yandex.searchplugin.push.PushData;
import ru.yandex.searchplugin.push.data.PushCustomData$Filters;

public final class ValidFilter implements PushFilter {
    public final int variant;

    public ValidFilter(int i) {
        this.variant = i;
    }

    @Override
    public final PushFilter.FilterResult filter(PushData pushData) {
        switch (this.variant) {
            case 0:
                return pushData.mIsValid ? PushFilter.FilterResult.SHOW : PushFilter.FilterResult.silence("Push data format is invalid", null);
            case 1:
                return pushData.mSilent ? PushFilter.FilterResult.silence("Silent push", null) : PushFilter.FilterResult.SHOW;
            default:
                PushCustomData$Filters mFilters = pushData.mPushCustomData.mFilters;
                if (mFilters != null) {
                    String timezoneId = mFilters.mTimezoneId;
                    // An empty or missing zone id passes. Otherwise the IDs must be equal as
                    // strings, so a different ID with the same offset, such as Etc/GMT-3 against
                    // Europe/Moscow, still silences the push.
                    if (!TextUtils.isEmpty(timezoneId)) {
                        String id = TimeZone.getDefault().getID();
                        if (!timezoneId.equals(id)) {
                            return PushFilter.FilterResult.silence("Wrong timezone", "Got timezone [" + id + "], allowed [" + timezoneId + "]");
                        }
                    }
                }
                return PushFilter.FilterResult.SHOW;
        }
    }
}
