/*
 * Holds one immutable enable flag. It offers a direct constructor and a mask constructor;
 * ShuffleCommand$$serializer uses the mask constructor so a missing flag fails instead of turning
 * into false.
 */
package ru.yandex.quasar.glagol.conversation;

import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.PluginExceptionsKt;

import org.jetbrains.annotations.NotNull;

@Serializable
public final class ShuffleCommand extends Command {
    public final boolean enable;
    @NotNull
    public static final ShuffleCommand$Companion Companion = new ShuffleCommand$Companion();

    // Used by the generated serializer; bit 0 of seenFields marks "enable" as present.
    public ShuffleCommand(int seenFields, boolean enable) {
        if ((seenFields & 1) != 0) {
            this.enable = enable;
            return;
        }
        // Throws a missing-field exception naming "enable" when bit 0 is clear.
        PluginExceptionsKt.throwMissingFieldException(seenFields, 1, ShuffleCommand$$serializer.INSTANCE.getDescriptor());
        // Reached only if the call above returns; it keeps Java from seeing a normal exit with
        // enable unassigned.
        throw null;
    }

    public ShuffleCommand(boolean enable) {
        this.enable = enable;
    }
}
