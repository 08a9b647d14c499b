/*
 * Singleton BaseValidator whose show opens the cloud through the behavior controller and changes
 * nothing else. equals treats every Default as equal and hashCode returns a fixed value, so all
 * instances behave as one key. INSTANCE is built once in the static block with argument 15.
 */
package com.yandex.browser.speech.alice.cloud.second;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.yandex.alice.ui.cloud2.AliceCloud2Controller;
import com.yandex.div.core.util.validator.BaseValidator;

public final class Default extends BaseValidator {

    public static final Default INSTANCE;

    public Default(int i) {
        super(i);
    }

    @Override
    public boolean equals(@Nullable Object obj) {
        return this == obj || (obj instanceof Default);
    }

    @Override
    public int hashCode() {
        return -1584199548;
    }

    @Override
    public String toString() {
        return "Default";
    }

    @Override
    public final void show(@NonNull AliceCloud2Controller aliceCloud2Controller) {
        aliceCloud2Controller.behaviorController.show();
    }

    static {
        Default instance = new Default(15);
        INSTANCE = instance;
    }
}
