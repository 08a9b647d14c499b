/*
 * A Command carrying one double interval. Its serializer builds it through the mask constructor
 * after decoding. equals, hashCode and toString all follow that single value.
 */
package ru.yandex.quasar.glagol.conversation;

import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.PluginExceptionsKt;

import org.jetbrains.annotations.NotNull;

@Serializable
public final class StatusSubscribeCommand extends Command {
    @NotNull
    public static final StatusSubscribeCommand$Companion Companion = new StatusSubscribeCommand$Companion();
    public final double interval;

    /**
     * seen0 is the bit mask from deserialize. Bit 0 set means interval was present; otherwise a
     * missing-field exception is raised, using the descriptor to name the absent field.
     */
    public /* synthetic */ StatusSubscribeCommand(int seen0, double interval) {
        if (1 == (seen0 & 1)) {
            this.interval = interval;
        } else {
            PluginExceptionsKt.throwMissingFieldException(seen0, 1, StatusSubscribeCommand$$serializer.INSTANCE.getDescriptor());
            throw null;
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof StatusSubscribeCommand)) {
            return false;
        }
        // Double.compare treats NaN as equal to NaN and 0.0 as different from -0.0, unlike ==,
        // which keeps equals consistent with Double.hashCode.
        return Double.compare(this.interval, ((StatusSubscribeCommand) obj).interval) == 0;
    }

    @Override
    public final int hashCode() {
        return Double.hashCode(this.interval);
    }

    @Override
    @NotNull
    public final String toString() {
        return "StatusSubscribeCommand(interval=" + this.interval + ")";
    }
}
