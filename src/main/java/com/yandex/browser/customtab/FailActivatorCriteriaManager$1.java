/*
 * A Criterion that is never satisfied, which CustomTabMarker shares as FALSE_CRITERION.
 */
package com.yandex.browser.customtab;

import com.yandex.browser.base.utils.Criterion;

public final class FailActivatorCriteriaManager$1 implements Criterion {
    @Override
    public final boolean isSatisfied() {
        return false;
    }
}
