/*
 * A shared vocalizer cancel command; its flags give 3 & 4 = 0, so it does not wait for STARTED.
 */
package com.yandex.alice.io.sdk;

public final class VocalizerCommand$Cancel extends VocalizerCommand {
    public static final VocalizerCommand$Cancel INSTANCE = new VocalizerCommand$Cancel(3);

    public VocalizerCommand$Cancel(int flags) {
        super(flags);
    }
}
