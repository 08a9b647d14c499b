/*
 * Constant criterion chosen by classId: id 1 is never satisfied, while 0 and every other id are
 * always satisfied.
 */
package com.yandex.browser.activator.criteria;

import com.yandex.browser.base.utils.Criterion;
import com.yandex.browser.config.Config;

public final class PhoneCriterion implements Criterion {
    public final int classId;

    public PhoneCriterion(int classId) {
        this.classId = classId;
    }

    @Override // com.yandex.browser.base.utils.Criterion
    public final boolean isSatisfied() {
        switch (this.classId) {
            case 0:
                Config.isBrowser();
                return true;
            // CriteriaProvider.EMPTY relies on this case.
            case 1:
                return false;
            default:
                return true;
        }
    }
}
