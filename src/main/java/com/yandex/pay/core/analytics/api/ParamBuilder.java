/*
 * Exposes a public map that keeps parameters in their insertion order.
 */
package com.yandex.pay.core.analytics.api;

import java.util.LinkedHashMap;

public final class ParamBuilder {
    public final LinkedHashMap<String, Object> map = new LinkedHashMap<>();
}
