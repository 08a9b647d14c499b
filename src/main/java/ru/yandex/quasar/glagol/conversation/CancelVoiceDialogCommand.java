/*
 * Field-less command kept as one shared INSTANCE, with equality by type, a fixed hash and name,
 * and a serializer read from a lazily built, cached delegate.
 */
package ru.yandex.quasar.glagol.conversation;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;

import org.jetbrains.annotations.NotNull;

@Serializable
public final class CancelVoiceDialogCommand extends Command {
    @NotNull
    public static final CancelVoiceDialogCommand INSTANCE = new CancelVoiceDialogCommand();
    /**
     * PUBLICATION mode lets racing threads each run the initializer, but only the first published
     * result is kept and returned.
     */
    public static final Object $cachedSerializer$delegate = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, Command$Companion$1.INSTANCE$1);

    @Override
    public final boolean equals(Object other) {
        return this == other || (other instanceof CancelVoiceDialogCommand);
    }

    @Override
    public final int hashCode() {
        // A constant hash fits equals, because every instance of this class equals every other.
        return -1184014043;
    }

    @Override
    public final String toString() {
        return "CancelVoiceDialogCommand";
    }

    @NotNull
    public final KSerializer serializer() {
        return (KSerializer) ((Lazy) $cachedSerializer$delegate).getValue();
    }
}
