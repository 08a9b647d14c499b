/*
 * Holds one immutable text string. In this class the mask constructor is its only constructor, so
 * every instance here is built through the required-field check it runs.
 */
package ru.yandex.quasar.glagol.conversation;

import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.PluginExceptionsKt;

import org.jetbrains.annotations.NotNull;

@Serializable
public final class SendTextCommand extends Command {
    public final String text;
    @NotNull
    public static final SendTextCommand$Companion Companion = new SendTextCommand$Companion();

    // Used by the generated serializer; bit 0 of seenFields marks "text" as present.
    public SendTextCommand(int seenFields, String str) {
        if ((seenFields & 1) != 0) {
            this.text = str;
            return;
        }
        // Throws a missing-field exception naming "text" when bit 0 is clear.
        PluginExceptionsKt.throwMissingFieldException(seenFields, 1, SendTextCommand$$serializer.INSTANCE.getDescriptor());
        // Reached only if the call above returns; it keeps Java from seeing a normal exit with
        // text unassigned.
        throw null;
    }
}
