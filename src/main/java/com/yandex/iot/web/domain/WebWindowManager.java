package com.yandex.iot.web.domain;

import java.util.LinkedHashMap;

public final class WebWindowManager {
    /**
     * LinkedHashMap keeps window requests in insertion order and is not synchronized.
     */
    public final LinkedHashMap windowRequestMap = new LinkedHashMap();
}
