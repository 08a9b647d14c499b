/*
 * Lists popup ids treated as product-critical; only "default" is listed.
 */
package com.yandex.onboarding;

import java.util.Collections;
import java.util.List;

public abstract class PopupPromoLimiterKt {
    /**
     * The list comes from Collections.singletonList, so it cannot be changed at run time.
     */
    public static final List PRODUCT_CRITICAL_POPUPS = Collections.singletonList("default");
}
