/*
 * A Command carrying one double volume. Callers build it with the one-argument constructor, while
 * the serializer uses the mask constructor after decoding. equals, hashCode and toString all
 * follow the value.
 */
package ru.yandex.quasar.glagol.conversation;

import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.PluginExceptionsKt;

import org.jetbrains.annotations.NotNull;

@Serializable
public final class VolumeCommand extends Command {
    @NotNull
    public static final VolumeCommand$Companion Companion = new VolumeCommand$Companion();
    public final double volume;

    public VolumeCommand(double volume) {
        this.volume = volume;
    }

    /**
     * seen0 is the bit mask from deserialize. Bit 0 set means volume was present; otherwise a
     * missing-field exception is raised, using the descriptor to name the absent field.
     */
    public /* synthetic */ VolumeCommand(int seen0, double volume) {
        if (1 == (seen0 & 1)) {
            this.volume = volume;
        } else {
            PluginExceptionsKt.throwMissingFieldException(seen0, 1, VolumeCommand$$serializer.INSTANCE.getDescriptor());
            throw null;
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof VolumeCommand)) {
            return false;
        }
        // Double.compare treats NaN as equal to NaN and 0.0 as different from -0.0, keeping equals
        // consistent with Double.hashCode.
        return Double.compare(this.volume, ((VolumeCommand) obj).volume) == 0;
    }

    @Override
    public final int hashCode() {
        return Double.hashCode(this.volume);
    }

    @Override
    @NotNull
    public final String toString() {
        return "VolumeCommand(volume=" + this.volume + ")";
    }
}
