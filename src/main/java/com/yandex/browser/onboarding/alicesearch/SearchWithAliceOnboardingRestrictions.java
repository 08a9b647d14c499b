/*
 * Builds the restriction list registered as "NeuroSearchOnboardingRestrictions". It holds the
 * whole trigger restriction set as one nested entry, the permissions restriction and three
 * FlexNtpSecondaryScreensRestriction arguments, then the role manager restriction only when the
 * Optional holds one.
 */
package com.yandex.browser.onboarding.alicesearch;

import com.yandex.browser.onboarding.SearchAppPopupsTriggerRestrictions;
import com.yandex.browser.onboarding.restrictions.PermissionsRestriction;
import com.yandex.browser.onboarding.restrictions.RoleManagerDefaultRequestRestriction;
import com.yandex.onboarding.FlexNtpSecondaryScreensRestriction;
import com.yandex.onboarding.RestrictionsList;
import com.yandex.onboarding.ShowRestriction;
import com.yandex.yatagan.Optional;

import java.util.ArrayList;
import java.util.Collections;

public final class SearchWithAliceOnboardingRestrictions extends RestrictionsList {
    public SearchWithAliceOnboardingRestrictions(SearchAppPopupsTriggerRestrictions searchAppPopupsTriggerRestrictions, PermissionsRestriction permissionsRestriction, Optional<RoleManagerDefaultRequestRestriction> optional, FlexNtpSecondaryScreensRestriction flexNtpSecondaryScreensRestriction, FlexNtpSecondaryScreensRestriction flexNtpSecondaryScreensRestriction2, FlexNtpSecondaryScreensRestriction flexNtpSecondaryScreensRestriction3) {
        // With the Optional empty, the tail is a zero-length array and the list has 5 entries;
        // when it is present the list has 6, with the role restriction last.
        super("NeuroSearchOnboardingRestrictions", concatRestrictions(new ShowRestriction[]{searchAppPopupsTriggerRestrictions, permissionsRestriction, flexNtpSecondaryScreensRestriction, flexNtpSecondaryScreensRestriction2, flexNtpSecondaryScreensRestriction3}, optional.isPresent() ? new ShowRestriction[]{(RoleManagerDefaultRequestRestriction) optional.get()} : new ShowRestriction[0]));
    }

    // Joins two restriction arrays, keeping their order.
    private static ShowRestriction[] concatRestrictions(ShowRestriction[] head, ShowRestriction[] tail) {
        // Same ordered join as the trigger list: head first, then tail, in a new array.
        ArrayList<ShowRestriction> list = new ArrayList<>(head.length + tail.length);
        Collections.addAll(list, head);
        Collections.addAll(list, tail);
        return list.toArray(new ShowRestriction[list.size()]);
    }
}
