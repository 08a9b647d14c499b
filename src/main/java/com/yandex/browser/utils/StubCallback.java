/*
 * Provides Chromium Callback instances that accept a result and do nothing with it, with kind
 * choosing the result type expected. The constructor that takes an UnlockStateController sets kind
 * 4 and does not keep its argument.
 */
package com.yandex.browser.utils;

import com.yandex.browser.Yatagan$YazekaAppMainApplicationComponent$SettingsActivityComponentImpl$UnlockStateController;

import org.chromium.base.Callback;

public final class StubCallback implements Callback {
    public final int kind;

    public StubCallback(int i) {
        this.kind = i;
    }

    @Override // org.chromium.base.Callback
    public final void onResult(Object result) {
        // The casts still run, so a non-null result of the wrong type throws ClassCastException.
        // Kind 1 and any kind outside 0 to 3 expect Integer, kinds 2 and 3 expect Boolean, and
        // kind 0 accepts anything.
        switch (this.kind) {
            case 0:
                return;
            case 1: {
                Integer value = (Integer) result;
                return;
            }
            case 2: {
                Boolean value = (Boolean) result;
                return;
            }
            case 3: {
                Boolean value = (Boolean) result;
                return;
            }
            default: {
                Integer value = (Integer) result;
                return;
            }
        }
    }

    public StubCallback(Yatagan$YazekaAppMainApplicationComponent$SettingsActivityComponentImpl$UnlockStateController cameraTypeChecker) {
        this.kind = 4;
    }
}
