package com.yandex.pay.base.presentation.activity.insets;

public final class KeyboardState$Idle implements KeyboardState {
    /**
     * There is no equals override, so INSTANCE never equals OTHER_INSTANCE.
     */
    public static final KeyboardState$Idle INSTANCE = new KeyboardState$Idle();
    // A second singleton, distinct from INSTANCE by identity.
    public static final KeyboardState$Idle OTHER_INSTANCE = new KeyboardState$Idle();
}
