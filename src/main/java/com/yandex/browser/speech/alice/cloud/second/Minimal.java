/*
 * Singleton BaseValidator built like Default, except that show first sets showOnlyText on the peek
 * height controller and then calls show on the behavior controller. INSTANCE is built once in the
 * static block with argument 14.
 */
package com.yandex.browser.speech.alice.cloud.second;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.yandex.alice.ui.cloud2.AliceCloud2Controller;
import com.yandex.div.core.util.validator.BaseValidator;

public final class Minimal extends BaseValidator {

    public static final Minimal INSTANCE;

    public Minimal(int i) {
        super(i);
    }

    @Override
    public boolean equals(@Nullable Object obj) {
        return this == obj || (obj instanceof Minimal);
    }

    @Override
    public int hashCode() {
        return -2064465948;
    }

    @Override
    public String toString() {
        return "Minimal";
    }

    @Override
    public final void show(@NonNull AliceCloud2Controller aliceCloud2Controller) {
        // Set before show is called, so it is already true when the behavior controller shows;
        // this class never sets it back to false.
        aliceCloud2Controller.peekHeightController.showOnlyText = true;
        aliceCloud2Controller.behaviorController.show();
    }

    static {
        Minimal minimal = new Minimal(14);
        INSTANCE = minimal;
    }
}
