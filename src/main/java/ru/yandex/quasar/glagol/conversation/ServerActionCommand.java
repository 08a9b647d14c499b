/*
 * Holds one immutable JsonObject payload. In this class the mask constructor is its only
 * constructor, so each instance here passes the required-field check that
 * ServerActionCommand$$serializer relies on.
 */
package ru.yandex.quasar.glagol.conversation;

import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.json.JsonObject;

import org.jetbrains.annotations.NotNull;

@Serializable
public final class ServerActionCommand extends Command {
    public final JsonObject serverActionEventPayload;
    @NotNull
    public static final ServerActionCommand$Companion Companion = new ServerActionCommand$Companion();

    // Used by the generated serializer; bit 0 of seenFields marks "serverActionEventPayload" as present.
    public ServerActionCommand(int seenFields, JsonObject jsonObject) {
        if ((seenFields & 1) != 0) {
            this.serverActionEventPayload = jsonObject;
            return;
        }
        // Throws a missing-field exception naming "serverActionEventPayload" when bit 0 is clear.
        PluginExceptionsKt.throwMissingFieldException(seenFields, 1, ServerActionCommand$$serializer.INSTANCE.getDescriptor());
        // Reached only if the call above returns; it keeps Java from seeing a normal exit with the
        // payload unassigned.
        throw null;
    }
}
