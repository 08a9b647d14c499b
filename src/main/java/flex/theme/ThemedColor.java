package flex.theme;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;

import org.jetbrains.annotations.NotNull;

/**
 * Subclasses are read and written through ThemedColorParser.
 */
@Serializable(with = ThemedColorParser.class)
public abstract class ThemedColor {
    @NotNull
    public static final Companion Companion = new Companion();

    public static final class Companion {
        @NotNull
        public final KSerializer serializer() {
            // Every call returns a fresh parser, not a shared one.
            return new ThemedColorParser(0);
        }
    }
}
