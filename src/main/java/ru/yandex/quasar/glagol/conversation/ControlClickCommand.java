/*
 * Field-less control command kept as one shared INSTANCE. Its implicit constructor goes through
 * ControlCommand(), so action is "click_action". Equality is by type, and the serializer comes
 * from a cached lazy delegate.
 */
package ru.yandex.quasar.glagol.conversation;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;

import org.jetbrains.annotations.NotNull;

@Serializable
public final class ControlClickCommand extends ControlCommand {
    @NotNull
    public static final ControlClickCommand INSTANCE = new ControlClickCommand();
    /**
     * This delegate is its own cache, apart from those of CancelVoiceDialogCommand and
     * ControlCommand. PUBLICATION mode keeps the first value published if threads race.
     */
    public static final Object $cachedSerializer$delegate = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, Command$Companion$1.INSTANCE$2);

    @Override
    public final boolean equals(Object other) {
        return this == other || (other instanceof ControlClickCommand);
    }

    @Override
    public final int hashCode() {
        // A fixed hash stays consistent with the type-only equals above.
        return -1409078746;
    }

    @Override
    public final String toString() {
        return "ControlClickCommand";
    }

    @NotNull
    public final KSerializer serializer() {
        return (KSerializer) ((Lazy) $cachedSerializer$delegate).getValue();
    }
}
