/*
 * Assembles the popup trigger restrictions under the name "SearchAppPopupsTriggerRestrictions".
 * The constructor receives each restriction through injection and flattens them into one array.
 * First come the restrictions held in the reporter's executorsProvider field, then the 17 injected
 * restrictions in parameter order. That order is the order handed to TriggerRestrictions. Three
 * FlexNtpSecondaryScreensRestriction arguments are taken, and each is kept as its own entry.
 */
package com.yandex.browser.onboarding;

import com.yandex.browser.alice.webui.onboarding.AliceWebUiOnboardingRestriction;
import com.yandex.browser.lib.tab.sync.TabSyncerReporter;
import com.yandex.browser.onboarding.restrictions.AliceCloudRestriction;
import com.yandex.browser.onboarding.restrictions.BottomMenuRestriction;
import com.yandex.browser.onboarding.restrictions.CommandLineRestriction;
import com.yandex.browser.onboarding.restrictions.DialogFragmentRestriction;
import com.yandex.browser.onboarding.restrictions.DisablePopupsHelperRestriction;
import com.yandex.browser.onboarding.restrictions.KeyboardVisibleRestriction;
import com.yandex.browser.onboarding.restrictions.MenuRestriction;
import com.yandex.browser.onboarding.restrictions.PopupWindowRestriction;
import com.yandex.browser.onboarding.restrictions.PreferencesRestriction;
import com.yandex.browser.onboarding.restrictions.QueueProcessingRestriction;
import com.yandex.browser.onboarding.restrictions.SuggestRestriction;
import com.yandex.browser.onboarding.restrictions.TabManagerRestriction;
import com.yandex.browser.profile.login.impl.oldusermigration.popup.ProfileLoginMigrationRestriction;
import com.yandex.onboarding.FlexNtpSecondaryScreensRestriction;
import com.yandex.onboarding.ShowRestriction;
import com.yandex.onboarding.TriggerRestrictions;

import java.util.ArrayList;
import java.util.Collections;

public final class SearchAppPopupsTriggerRestrictions extends TriggerRestrictions {
    public SearchAppPopupsTriggerRestrictions(TabSyncerReporter tabSyncerReporter, FlexNtpSecondaryScreensRestriction flexNtpSecondaryScreensRestriction, CommandLineRestriction commandLineRestriction, DialogFragmentRestriction dialogFragmentRestriction, DisablePopupsHelperRestriction disablePopupsHelperRestriction, PopupWindowRestriction popupWindowRestriction, PreferencesRestriction preferencesRestriction, QueueProcessingRestriction queueProcessingRestriction, AliceCloudRestriction aliceCloudRestriction, AliceWebUiOnboardingRestriction aliceWebUiOnboardingRestriction, BottomMenuRestriction bottomMenuRestriction, SuggestRestriction suggestRestriction, FlexNtpSecondaryScreensRestriction flexNtpSecondaryScreensRestriction2, KeyboardVisibleRestriction keyboardVisibleRestriction, MenuRestriction menuRestriction, TabManagerRestriction tabManagerRestriction, FlexNtpSecondaryScreensRestriction flexNtpSecondaryScreensRestriction3, ProfileLoginMigrationRestriction profileLoginMigrationRestriction) {
        // The executorsProvider value is cast to a PermissionsRequestRevampRestriction array and
        // placed ahead of the listed restrictions; the tabSyncerReporter itself is not stored. For
        // example, two permission restrictions there give a 19-entry array.
        super("SearchAppPopupsTriggerRestrictions", concatRestrictions((PermissionsRequestRevampRestriction[]) tabSyncerReporter.executorsProvider, new ShowRestriction[]{flexNtpSecondaryScreensRestriction, commandLineRestriction, dialogFragmentRestriction, disablePopupsHelperRestriction, popupWindowRestriction, preferencesRestriction, queueProcessingRestriction, aliceCloudRestriction, aliceWebUiOnboardingRestriction, bottomMenuRestriction, suggestRestriction, flexNtpSecondaryScreensRestriction2, keyboardVisibleRestriction, menuRestriction, tabManagerRestriction, flexNtpSecondaryScreensRestriction3, profileLoginMigrationRestriction}));
    }

    // Joins two restriction arrays, keeping their order.
    private static ShowRestriction[] concatRestrictions(ShowRestriction[] head, ShowRestriction[] tail) {
        // Presized to the combined length, so adding both arrays needs no regrowth.
        ArrayList<ShowRestriction> list = new ArrayList<>(head.length + tail.length);
        // Head entries go first and tail entries second, with duplicates kept and nothing
        // filtered.
        Collections.addAll(list, head);
        Collections.addAll(list, tail);
        // Returns a new array and leaves both input arrays unchanged.
        return list.toArray(new ShowRestriction[list.size()]);
    }
}
