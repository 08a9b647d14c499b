/*
 * Adds no behaviour beyond RestrictionsList apart from copying its arguments.
 */
package com.yandex.onboarding;

import java.util.Arrays;

public class TriggerRestrictions extends RestrictionsList {
    public TriggerRestrictions(String name, ShowRestriction... restrictions) {
        // Copying the array means later changes to the caller's array do not reach this list.
        super(name, Arrays.copyOf(restrictions, restrictions.length));
    }
}
