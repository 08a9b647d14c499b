/*
 * Base for show conditions whose check takes a set of strings and a long time and returns a
 * requirements result.
 */
package com.yandex.smartcamera.promo.base;

import com.yandex.smartcamera.promo.impl.PromoRequirementsChecker$Result;

import java.util.Set;

public abstract class ShowCondition$ExternalCondition extends ShowCondition {
    public abstract PromoRequirementsChecker$Result check(Set<String> values, long time);
}
