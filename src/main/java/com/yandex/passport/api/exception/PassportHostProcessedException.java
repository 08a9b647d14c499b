/*
 * Exception that lists error strings handled by the host. It is serializable through
 * PassportHostProcessedException$$serializer, which reads and writes only the errors field.
 */
package com.yandex.passport.api.exception;

import java.util.ArrayList;
import java.util.List;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.ArrayListSerializer;
import kotlinx.serialization.internal.StringSerializer;

import org.jetbrains.annotations.NotNull;

@Serializable
public final class PassportHostProcessedException extends PassportException {
    public final List errors;
    @NotNull
    public static final PassportHostProcessedException$Companion Companion = new PassportHostProcessedException$Companion();
    /**
     * Index 0 holds the serializer for errors, a list of strings. The generated serializer uses
     * this entry both when reading and when writing.
     */
    public static final KSerializer[] $childSerializers = {new ArrayListSerializer(StringSerializer.INSTANCE)};

    public PassportHostProcessedException(ArrayList errors) {
        // The message embeds the list's toString, for example: Host-processed errors: [a, b].
        super("Host-processed errors: " + errors);
        this.errors = errors;
    }

    // Used by the generated serializer; bit 0 of the mask marks that errors was present
    public PassportHostProcessedException(int i, List errors) {
        // Passes no message, unlike the list constructor.
        super();
        if (1 == (i & 1)) {
            this.errors = errors;
        } else {
            // With bit 0 clear, errors was not decoded, and throwMissingFieldException reports it
            // against the serializer's descriptor. The throw null that follows ensures the
            // constructor never completes with errors unset.
            PluginExceptionsKt.throwMissingFieldException(i, 1, PassportHostProcessedException$$serializer.INSTANCE.getDescriptor());
            throw null;
        }
    }
}
