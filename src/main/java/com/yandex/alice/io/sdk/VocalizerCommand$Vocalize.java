/*
 * A vocalize command that carries one VocalizeConfig and is compared, hashed and printed by that
 * config alone.
 */
package com.yandex.alice.io.sdk;

public final class VocalizerCommand$Vocalize extends VocalizerCommand {
    public final VocalizeConfig config;

    public VocalizerCommand$Vocalize(VocalizeConfig config) {
        // Flags 7 include the 4 bit (7 & 4 = 4), so vocalizing waits until the STARTED state is
        // reached.
        super(7);
        this.config = config;
    }

    @Override
    public final String toString() {
        return "Vocalize(config=" + this.config + ')';
    }

    @Override
    public final int hashCode() {
        // A null config would make hashCode and equals throw NullPointerException.
        return this.config.hashCode();
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof VocalizerCommand$Vocalize)) {
            return false;
        }

        return this.config.equals(((VocalizerCommand$Vocalize) other).config);
    }
}
