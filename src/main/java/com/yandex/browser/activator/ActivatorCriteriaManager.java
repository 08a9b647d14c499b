/*
 * Supplies a Criterion by integer key; Activator passes it to each entry action.
 */
package com.yandex.browser.activator;

import com.yandex.browser.base.utils.Criterion;

public interface ActivatorCriteriaManager {
    Criterion getCriterion(int i);
}
