package com.yandex.alice.ui.cloud2;

/**
 * Screen unlocker stub that doesn't do anything.
 */
public final class AliceScreenUnlocker$STUB implements AliceScreenUnlocker {
    /**
     * The stub has no state, so one shared instance serves every caller.
     */
    public static final AliceScreenUnlocker$STUB INSTANCE = new AliceScreenUnlocker$STUB();

    @Override
    public final void unlockScreen(final AliceScreenUnlocker$Target target) {
    }
}
