/*
 * Holds one immutable double position and gives it value semantics. equals, hashCode and toString
 * all derive from that field, so two commands with the same position compare equal and hash alike.
 * The mask constructor is the path RewindCommand$$serializer takes after decoding.
 */
package ru.yandex.quasar.glagol.conversation;

import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.PluginExceptionsKt;

import org.jetbrains.annotations.NotNull;

@Serializable
public final class RewindCommand extends Command {
    public final double position;
    @NotNull
    public static final RewindCommand$Companion Companion = new RewindCommand$Companion();

    // Used by the generated serializer; bit 0 of seenFields marks "position" as present.
    public RewindCommand(int seenFields, double position) {
        if ((seenFields & 1) != 0) {
            this.position = position;
            return;
        }
        // Throws a missing-field exception when bit 0 is clear, using the descriptor to name
        // "position".
        PluginExceptionsKt.throwMissingFieldException(seenFields, 1, RewindCommand$$serializer.INSTANCE.getDescriptor());
        // Reached only if the call above returns; it keeps Java from seeing a normal exit that
        // leaves position unassigned.
        throw null;
    }

    public RewindCommand(double position) {
        this.position = position;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Double.compare treats NaN as equal to NaN and 0.0 as different from -0.0, unlike ==. So
        // two rewinds to NaN are equal, while rewinds to 0.0 and -0.0 are not.
        return (obj instanceof RewindCommand) && Double.compare(this.position, ((RewindCommand) obj).position) == 0;
    }

    @Override
    public final int hashCode() {
        // Double.hashCode follows the same bit-level equality as Double.compare, keeping hashCode
        // consistent with equals for NaN and signed zero.
        return Double.hashCode(this.position);
    }

    @Override
    public final String toString() {
        // A position of 12.5 prints as "RewindCommand(position=12.5)".
        return "RewindCommand(position=" + this.position + ")";
    }
}
