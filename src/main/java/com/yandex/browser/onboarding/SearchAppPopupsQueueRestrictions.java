/*
 * Gives a restriction list the name and members it is passed, adding no restrictions or behaviour
 * of its own.
 */
package com.yandex.browser.onboarding;

import com.yandex.onboarding.RestrictionsList;
import com.yandex.onboarding.ShowRestriction;

public final class SearchAppPopupsQueueRestrictions extends RestrictionsList {
    public SearchAppPopupsQueueRestrictions(String str, ShowRestriction[] showRestrictionArr) {
        super(str, showRestrictionArr);
    }
}
