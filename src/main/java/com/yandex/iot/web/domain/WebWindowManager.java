/*
 * Keeps pending window requests keyed by UUID; LinkedHashMap preserves the order they were added.
 */
package com.yandex.iot.web.domain;

import com.yandex.browser.gdpr.GdprPopupFactoryLambda0;

import java.util.LinkedHashMap;
import java.util.UUID;

public final class WebWindowManager {
    public final LinkedHashMap<UUID, GdprPopupFactoryLambda0> windowRequestMap = new LinkedHashMap<>();
}
