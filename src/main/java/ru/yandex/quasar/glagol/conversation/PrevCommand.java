/*
 * Command holding two flags, isForced and isSetPause, each false by default. The three-argument
 * constructor is the decode path and picks each value through a bit of seenFields. Equality, hash
 * and text all come from both flags.
 */
package ru.yandex.quasar.glagol.conversation;

import kotlinx.serialization.Serializable;

import org.jetbrains.annotations.NotNull;

@Serializable
public final class PrevCommand extends Command {
    @NotNull
    public static final PrevCommand$Companion Companion = new PrevCommand$Companion();
    public final boolean isForced;
    public final boolean isSetPause;

    public PrevCommand() {
        isForced = false;
        isSetPause = false;
    }

    // Bits of seenFields mark which properties were present in the decoded input.
    public PrevCommand(int seenFields, boolean isForced, boolean isSetPause) {
        // Bit 1 covers forced: if it is clear, the passed value is dropped, so (2, true, true)
        // gives isForced=false and isSetPause=true.
        if ((seenFields & 1) == 0) {
            this.isForced = false;
        } else {
            this.isForced = isForced;
        }
        // Bit 2 covers setPause, independently of bit 1.
        if ((seenFields & 2) == 0) {
            this.isSetPause = false;
        } else {
            this.isSetPause = isSetPause;
        }
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PrevCommand)) {
            return false;
        }
        PrevCommand prevCommand = (PrevCommand) other;
        // Both flags must match, so commands that differ only in isForced are unequal.
        if (this.isForced == prevCommand.isForced && this.isSetPause == prevCommand.isSetPause) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Boolean.hashCode gives 1231 for true and 1237 for false, so isForced=true with
        // isSetPause=false hashes to 1231*31+1237=39398, unlike the reversed pair.
        int result = Boolean.hashCode(isForced) * 31;
        return Boolean.hashCode(isSetPause) + result;
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("PrevCommand(isForced=");
        builder.append(this.isForced);
        builder.append(", isSetPause=");
        builder.append(this.isSetPause);
        builder.append(")");
        return builder.toString();
    }
}
