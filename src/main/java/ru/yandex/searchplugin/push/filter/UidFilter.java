/*
 * Decides whether a push is shown or silenced with one of three checks chosen by the variant
 * passed to the constructor. Variant 1 drops a push whose content id is already in the stored list
 * of shown ids. Variant 2 caps how many pushes of one topic are shown per calendar day, and any
 * other variant requires the push's uid to match the current account. mAccountProvider holds a
 * different object for each variant, and each branch casts it to what it needs. A case with no
 * applicable filter data returns SHOW.
 */
package ru.yandex.searchplugin.push.filter;

import android.content.SharedPreferences;
import android.text.TextUtils;

import com.yandex.auth.browser.api.account.AccountUid;
import com.yandex.auth.browser.api.account.PassportAccountInfo;
import com.yandex.yatagan.Lazy;
import com.yandex.browser.portal.auth.api.PortalAccountInfo;
import com.yandex.browser.portal.auth.impl.PortalAccountFacadeImpl;
import com.yandex.browser.profile.login.impl.internal.auth.ProfileLoginAccountModel;

import java.util.Calendar;
import java.util.List;
import java.util.ListIterator;
import java.util.Locale;

import ru.yandex.searchplugin.portal.api2.DivBenderOmnibox;
import ru.yandex.searchplugin.push.PushData;
import ru.yandex.searchplugin.push.data.PushCustomData;
import ru.yandex.searchplugin.push.data.PushCustomData$Filters;
import ru.yandex.searchplugin.push.data.PushPrefsParser;

public final class UidFilter implements PushFilter {
    /**
     * A Lazy of PortalPushFilterAccountProvider for the default branch, and a DivBenderOmnibox for
     * variants 1 and 2.
     */
    public final Object mAccountProvider;
    public final int variant;

    public UidFilter(Object accountProvider, int variant) {
        this.variant = variant;
        mAccountProvider = accountProvider;
    }

    @Override
    public final PushFilter.FilterResult filter(PushData pushData) {
        switch (this.variant) {
            case 1:
                PushCustomData pushCustomData = pushData.mPushCustomData;
                PushCustomData$Filters mFilters = pushCustomData.mFilters;
                // The content id in the filters takes priority, and the custom data's own content
                // id is used only when it is empty; if both are empty the push is shown.
                String pushContentId = mFilters != null ? mFilters.mContentId : null;
                if (TextUtils.isEmpty(pushContentId)) {
                    pushContentId = pushCustomData.mContentId;
                }
                if (!TextUtils.isEmpty(pushContentId)) {
                    String pushId = pushContentId;
                    // Reads the id list stored under CONTENT_IDS; a null list means nothing is
                    // recorded, so the push is shown.
                    List lastContentIds = PushPrefsParser.read(((SharedPreferences) ((DivBenderOmnibox) this.mAccountProvider).data)
                            .getString("CONTENT_IDS", null), PushPrefsParser.ADAPTER_LIST_STRING);
                    if (lastContentIds != null && lastContentIds.contains(pushId)) {
                        return PushFilter.FilterResult.silence("Duplicate contentId", "Push with the same content id [" + pushId + "] has already been shown");
                    }
                }
                return PushFilter.FilterResult.SHOW;
            case 2:
                PushCustomData pushCustomData2 = pushData.mPushCustomData;
                PushCustomData$Filters mFilters2 = pushCustomData2.mFilters;
                if (mFilters2 != null) {
                    Integer maxPerDay = mFilters2.mMaxPerDay;
                    if (maxPerDay != null) {
                        // Without a topic or without a daily maximum the push is not limited.
                        String topicPush = pushCustomData2.mTopicPush;
                        if (topicPush != null) {
                            List lastShownTimes = ((DivBenderOmnibox) this.mAccountProvider).getLastShownTimesMillis(topicPush);
                            Calendar calendar = Calendar.getInstance();
                            Calendar calendar2 = Calendar.getInstance();
                            // Starts the iterator past the last element, so previous() yields the
                            // newest-positioned time first.
                            ListIterator listIterator = lastShownTimes.listIterator(lastShownTimes.size());
                            int i = 0;
                            // Counts today's shows, walking from the most recent one
                            while (listIterator.hasPrevious()) {
                                calendar.setTimeInMillis(((Long) listIterator.previous()).longValue());
                                // Fields 1 and 6 are Calendar.YEAR and DAY_OF_YEAR in the default
                                // time zone, so matching both means the same local day. The first
                                // entry from another day ends the count with SHOW, so only the
                                // trailing run of today's entries is counted.
                                if (calendar.get(1) == calendar2.get(1) && calendar.get(6) == calendar2.get(6)) {
                                    i++;
                                    // With a maximum of 3 and times [yesterday, today, today,
                                    // today], the push is silenced at the third today entry. With
                                    // [yesterday, today, today] the count reaches 2, then meets
                                    // yesterday and shows the push.
                                    if (i >= maxPerDay.intValue()) {
                                        return PushFilter.FilterResult.silence("Reached max per day pushes for current topic", String.format(Locale.US, "Was shown [%d], max allowed [%d]", Integer.valueOf(i), maxPerDay));
                                    }
                                } else {
                                    return PushFilter.FilterResult.SHOW;
                                }
                            }
                        }
                    }
                }
                return PushFilter.FilterResult.SHOW;
            default:
                PushCustomData$Filters mFilters3 = pushData.mPushCustomData.mFilters;
                if (mFilters3 != null) {
                    String pushUid = mFilters3.mUid;
                    if (!TextUtils.isEmpty(pushUid)) {
                        String accountUid = pushUid;
                        PortalPushFilterAccountProvider portalPushFilterAccountProvider = (PortalPushFilterAccountProvider) ((Lazy) this.mAccountProvider).get();
                        AccountUid passportUid;
                        // Provider kind 0 reads the portal account. Any other kind reads the
                        // current value of the passport account flow.
                        if (portalPushFilterAccountProvider.kind == 0) {
                            PortalAccountInfo accountInfo = ((PortalAccountFacadeImpl) portalPushFilterAccountProvider.portalAccountProvider).getAccountInfo();
                            passportUid = accountInfo != null ? accountInfo.getAccountUid() : null;
                        } else {
                            PassportAccountInfo accountInfo = (PassportAccountInfo) ((ProfileLoginAccountModel) portalPushFilterAccountProvider.portalAccountProvider).accountFlow.getValue();
                            passportUid = accountInfo != null ? accountInfo.getUid() : null;
                        }
                        // When the push names a uid but no account is signed in, the push is
                        // silenced.
                        if (passportUid == null) {
                            return PushFilter.FilterResult.silence("No current account", null);
                        }
                        // Compares the uid string with the decimal form of the account's numeric
                        // value, so "12345" matches value 12345 but "012345" does not.
                        if (!accountUid.equals(Long.toString(passportUid.getValue()))) {
                            return PushFilter.FilterResult.silence("Wrong account", "Got account uid [" + passportUid + "], allowed [" + accountUid + "]");
                        }
                    }
                }
                break;
        }
        return PushFilter.FilterResult.SHOW;
    }
}
