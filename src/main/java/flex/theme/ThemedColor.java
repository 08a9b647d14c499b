/*
 * Abstract base for themed colors, serialized through one shared serializer.
 */
package flex.theme;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;

import org.jetbrains.annotations.NotNull;

/**
 * Subclasses are read and written through ThemedColorSerializer.
 */
@Serializable(with = ThemedColorSerializer.class)
public abstract class ThemedColor {
    @NotNull
    public static final Companion Companion = new Companion();

    public static final class Companion {
        /**
         * Returns the same ThemedColorSerializer singleton on every call, matching the class-level
         * annotation.
         */
        @NotNull
        public final KSerializer serializer() {
            return ThemedColorSerializer.INSTANCE;
        }
    }
}
