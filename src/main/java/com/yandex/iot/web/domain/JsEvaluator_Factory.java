/*
 * Dagger factory merged for two types and chosen by classId; get() constructs a new object on
 * every call and keeps no cache.
 */
package com.yandex.iot.web.domain;

import dagger.internal.Factory;

public final class JsEvaluator_Factory implements Factory {
    // 0 creates a JsEvaluator, anything else a WebWindowManager.
    public final int classId;

    public JsEvaluator_Factory(int i) {
        this.classId = i;
    }

    @Override
    public final Object get() {
        switch (this.classId) {
            case 0:
                return new JsEvaluator();
            default:
                return new WebWindowManager();
        }
    }
}
