/*
 * Command holding one flag, isSetPause, which is false by default. The two-argument constructor is
 * the decode path, and equality, hash and text all come from that flag.
 */
package ru.yandex.quasar.glagol.conversation;

import kotlinx.serialization.Serializable;

import org.jetbrains.annotations.NotNull;

@Serializable
public final class NextCommand extends Command {
    @NotNull
    public static final NextCommand$Companion Companion = new NextCommand$Companion();
    public final boolean isSetPause;

    public NextCommand() {
        isSetPause = false;
    }

    // Bits of seenFields mark which properties were present in the decoded input.
    public NextCommand(int seenFields, boolean isSetPause) {
        // When bit 1 is clear, setPause was absent and the argument is ignored; for example, (0,
        // true) still yields false.
        if ((seenFields & 1) == 0) {
            this.isSetPause = false;
        } else {
            this.isSetPause = isSetPause;
        }
    }

    @Override
    public final boolean equals(Object other) {
        return this == other || ((other instanceof NextCommand) && this.isSetPause == ((NextCommand) other).isSetPause);
    }

    @Override
    public final int hashCode() {
        // Commands that are equal share a flag value, so they hash alike, as equals requires.
        return Boolean.hashCode(isSetPause);
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("NextCommand(isSetPause=");
        builder.append(this.isSetPause);
        builder.append(")");
        return builder.toString();
    }
}
