/*
 * Holds one immutable RepeatMode. It offers a direct constructor for code that issues the command
 * and a mask constructor that RepeatCommand$$serializer calls after decoding.
 */
package ru.yandex.quasar.glagol.conversation;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.PluginExceptionsKt;

import org.jetbrains.annotations.NotNull;

@Serializable
public final class RepeatCommand extends Command {
    public final RepeatMode mode;
    @NotNull
    public static final RepeatCommand$Companion Companion = new RepeatCommand$Companion();
    /**
     * Index 0 is the RepeatMode serializer, which childSerializers, deserialize and serialize in
     * RepeatCommand$$serializer all read.
     */
    public static final KSerializer[] $childSerializers = {RepeatMode.Companion.serializer()};

    // Used by the generated serializer; bit 0 of seenFields marks "mode" as present.
    public RepeatCommand(int seenFields, RepeatMode mode) {
        if ((seenFields & 1) != 0) {
            this.mode = mode;
            return;
        }
        // Throws a missing-field exception built from the mask, the required mask 1 and the
        // descriptor's element names.
        PluginExceptionsKt.throwMissingFieldException(seenFields, 1, RepeatCommand$$serializer.INSTANCE.getDescriptor());
        // Reached only if the call above returns; it keeps Java from seeing a normal exit that
        // leaves mode unassigned.
        throw null;
    }

    public RepeatCommand(RepeatMode repeatMode) {
        this.mode = repeatMode;
    }
}
